/*
 * Wraps an already inflated card layout, exposing its root card plus a front image, a back image
 * and an inner card view found by id; it inflates nothing itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardFlipBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ShapeableImageView cardBackImg;

    @NonNull
    public final ShapeableImageView cardFrontImg;

    @NonNull
    public final MaterialCardView cardView;

    public CardFlipBinding(@NonNull MaterialCardView rootView,
            @NonNull ShapeableImageView cardBackImg, @NonNull ShapeableImageView cardFrontImg,
            @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.cardBackImg = cardBackImg;
        this.cardFrontImg = cardFrontImg;
        this.cardView = cardView;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardFlipBinding bind(@NonNull View root) {
        // findViewById searches root and all its descendants and returns null when an id is
        // absent, so such a layout yields a null field despite the NonNull marks; the cast also
        // requires root to be a MaterialCardView.
        return new CardFlipBinding((MaterialCardView) root, root.findViewById(app.res2.Ids.cardBackImg),
                root.findViewById(app.res2.Ids.cardFrontImg), root.findViewById(app.res2.Ids.cardView));
    }
}
