/*
 * Inflates the memory game page and collects its restart button, end-of-game card views, header
 * image, offline text and RecyclerView under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MemoryGameBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnRestartGame;
    public final MaterialCardView endGameCard;
    public final MaterialTextView engGameCountTxt;
    public final ShapeableImageView engGameImg;
    public final MaterialTextView engGameTitleTxt;
    public final ShapeableImageView imageHeader;
    public final MaterialTextView offlineTxt;
    public final RecyclerView recyclerView;

    public MemoryGameBinding(ConstraintLayout rootView, MaterialButton btnRestartGame, MaterialCardView endGameCard,
            MaterialTextView engGameCountTxt, ShapeableImageView engGameImg, MaterialTextView engGameTitleTxt,
            ShapeableImageView imageHeader, MaterialTextView offlineTxt, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnRestartGame = btnRestartGame;
        this.endGameCard = endGameCard;
        this.engGameCountTxt = engGameCountTxt;
        this.engGameImg = engGameImg;
        this.engGameTitleTxt = engGameTitleTxt;
        this.imageHeader = imageHeader;
        this.offlineTxt = offlineTxt;
        this.recyclerView = recyclerView;
    }

    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static MemoryGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps root as the page view
        // itself while parent still supplies layout parameters; with attachToParent true, a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(app.res2.Layouts.page_memory_game, parent, false);
        if (attachToParent) parent.addView(root);
        // Views are looked up without null checks, so a missing id leaves its field null; a root
        // that is not a ConstraintLayout throws ClassCastException here.
        return new MemoryGameBinding((ConstraintLayout) root, root.findViewById(app.res2.Ids.btnRestartGame),
                root.findViewById(app.res2.Ids.endGameCard), root.findViewById(app.res2.Ids.engGameCountTxt),
                root.findViewById(app.res2.Ids.engGameImg), root.findViewById(app.res2.Ids.engGameTitleTxt),
                root.findViewById(app.res2.Ids.imageHeader), root.findViewById(app.res2.Ids.offlineTxt),
                root.findViewById(app.res2.Ids.recyclerView));
    }
}
