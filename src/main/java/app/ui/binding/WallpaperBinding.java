/*
 * Binds an already inflated wallpaper screen rooted in a ConstraintLayout, with separate online
 * and offline content areas, a RecyclerView, a downloading card with its own animation, indicator
 * and title, a loading card, a further progress indicator and animation, and a tutorial overlay.
 * bind looks up eighteen child views by id and passes them, with the root, in the constructor's
 * order. The holder keeps only references; which area is visible is decided by whoever uses it.
 */
package app.ui.binding;

import android.view.View;
import app.res2.Ids;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class WallpaperBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout blockOverlay;

    /**
     * downloadingAnim and runAnim are both LottieAnimationView, and downloadingIndicator and
     * progressIndicator are both LinearProgressIndicator, so each pair relies on bind's argument
     * order to land in the right field.
     */
    @NonNull
    public final LottieAnimationView downloadingAnim;

    @NonNull
    public final MaterialCardView downloadingCardView;

    @NonNull
    public final ConstraintLayout downloadingContainer;

    @NonNull
    public final LinearProgressIndicator downloadingIndicator;

    @NonNull
    public final MaterialTextView downloadingTitle;

    @NonNull
    public final MaterialCardView loadingCardView;

    /**
     * offlineContent is a FrameLayout while onlineContent is a ConstraintLayout; each field type
     * must match the view in the layout or bind fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout offlineContent;

    @NonNull
    public final ConstraintLayout onlineContent;

    @NonNull
    public final ConstraintLayout overlayTutorial;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LottieAnimationView runAnim;

    @NonNull
    public final ShapeableImageView tutoImage;

    @NonNull
    public final MaterialTextView tutoText;

    @NonNull
    public final FrameLayout tutorialGestureBg;

    @NonNull
    public final ConstraintLayout tutorialGestureBox;

    @NonNull
    public final MaterialTextView txtTitle;

    /**
     * Nineteen positional arguments with repeated types, such as five ConstraintLayout and three
     * FrameLayout ones, so only a swap between different types is caught at compile time.
     */
    public WallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout blockOverlay,
            @NonNull LottieAnimationView downloadingAnim,
            @NonNull MaterialCardView downloadingCardView,
            @NonNull ConstraintLayout downloadingContainer,
            @NonNull LinearProgressIndicator downloadingIndicator,
            @NonNull MaterialTextView downloadingTitle,
            @NonNull MaterialCardView loadingCardView,
            @NonNull FrameLayout offlineContent,
            @NonNull ConstraintLayout onlineContent,
            @NonNull ConstraintLayout overlayTutorial,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView runAnim,
            @NonNull ShapeableImageView tutoImage, @NonNull MaterialTextView tutoText,
            @NonNull FrameLayout tutorialGestureBg,
            @NonNull ConstraintLayout tutorialGestureBox,
            @NonNull MaterialTextView txtTitle) {
        this.rootView = rootView;
        this.blockOverlay = blockOverlay;
        this.downloadingAnim = downloadingAnim;
        this.downloadingCardView = downloadingCardView;
        this.downloadingContainer = downloadingContainer;
        this.downloadingIndicator = downloadingIndicator;
        this.downloadingTitle = downloadingTitle;
        this.loadingCardView = loadingCardView;
        this.offlineContent = offlineContent;
        this.onlineContent = onlineContent;
        this.overlayTutorial = overlayTutorial;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.runAnim = runAnim;
        this.tutoImage = tutoImage;
        this.tutoText = tutoText;
        this.tutorialGestureBg = tutorialGestureBg;
        this.tutorialGestureBox = tutorialGestureBox;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperBinding bind(@NonNull View root) {
        // Requires the root to be a ConstraintLayout. findViewById searches the whole tree depth
        // first and returns the first match, so each id should appear once in it, and an absent id
        // leaves its field null.
        return new WallpaperBinding((ConstraintLayout) root, root.findViewById(Ids.blockOverlay),
                root.findViewById(Ids.downloadingAnim), root.findViewById(Ids.downloadingCardView),
                root.findViewById(Ids.downloadingContainer), root.findViewById(Ids.downloadingIndicator),
                root.findViewById(Ids.downloadingTitle), root.findViewById(Ids.loadingCardView),
                root.findViewById(Ids.offlineContent), root.findViewById(Ids.onlineContent),
                root.findViewById(Ids.overlayTutorial), root.findViewById(Ids.progressIndicator),
                root.findViewById(Ids.recyclerView), root.findViewById(Ids.runAnim), root.findViewById(Ids.tutoImage),
                root.findViewById(Ids.tutoText), root.findViewById(Ids.tutorialGestureBg),
                root.findViewById(Ids.tutorialGestureBox), root.findViewById(Ids.txtTitle));
    }
}
