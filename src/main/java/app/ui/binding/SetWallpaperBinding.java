/*
 * Binds an already inflated wallpaper preview screen rooted in a ConstraintLayout: a zoomable
 * image, two buttons named for the home and lock screens, mock clock, day and icon views, two
 * tutorial boxes, a tips card, feedback text, a progress indicator and an animation. bind builds
 * it from a tree by looking up twenty-eight child views by id in the constructor's order. The
 * holder only stores references; showing, hiding or animating the views is left to its users.
 */
package app.ui.binding;

import android.view.View;
import app.res2.Ids;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ortiz.touchview.TouchImageView;

public final class SetWallpaperBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout blockOverlay;

    @NonNull
    public final MaterialButton btnCloseTips;

    @NonNull
    public final MaterialButton btnSetAsHomeScreen;

    @NonNull
    public final MaterialButton btnSetAsLockScreen;

    @NonNull
    public final MaterialCardView cardSetWallpaper;

    @NonNull
    public final MaterialCardView cardTips;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout choicesContainer;

    @NonNull
    public final FloatingActionButton fabHideElements;

    @NonNull
    public final MaterialCardView feedbackCardView;

    @NonNull
    public final MaterialTextView feedbackTxt;

    /**
     * Despite its name this is a ConstraintLayout, matching the frameLayout lookup in bind;
     * changing this type without changing the layout makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout frameLayout;

    /**
     * TouchImageView is an ImageView subclass from the touchview library that adds pinch zoom and
     * panning.
     */
    @NonNull
    public final TouchImageView imageView;

    @NonNull
    public final MaterialTextView mockClock;

    @NonNull
    public final MaterialTextView mockDay;

    @NonNull
    public final ConstraintLayout mockElements;

    /**
     * The three mock icons share a type and sit next to each other in the constructor, so their
     * order in bind alone decides which id lands in which field.
     */
    @NonNull
    public final ShapeableImageView mockIcon1;

    @NonNull
    public final ShapeableImageView mockIcon2;

    @NonNull
    public final ShapeableImageView mockIcon3;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final LottieAnimationView runAnim;

    /**
     * tutoImage with tutoText and tutoImage1 with tutoText1 form two separate image and text
     * pairs; the suffix on the id, not the position, must line up with each field.
     */
    @NonNull
    public final ShapeableImageView tutoImage;

    @NonNull
    public final ShapeableImageView tutoImage1;

    @NonNull
    public final MaterialTextView tutoText;

    @NonNull
    public final MaterialTextView tutoText1;

    @NonNull
    public final ConstraintLayout tutorialGestureBox;

    @NonNull
    public final ConstraintLayout tutorialGestureBox2;

    @NonNull
    public final MaterialTextView txtSetWallpaper;

    /**
     * Twenty-nine positional arguments, including six ConstraintLayout, six MaterialTextView and
     * four MaterialCardView ones, so the compiler catches only swaps across types; bind must pass
     * the lookups in exactly this order.
     */
    public SetWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout blockOverlay, @NonNull MaterialButton btnCloseTips,
            @NonNull MaterialButton btnSetAsHomeScreen,
            @NonNull MaterialButton btnSetAsLockScreen,
            @NonNull MaterialCardView cardSetWallpaper, @NonNull MaterialCardView cardTips,
            @NonNull MaterialCardView cardView, @NonNull ConstraintLayout choicesContainer,
            @NonNull FloatingActionButton fabHideElements,
            @NonNull MaterialCardView feedbackCardView, @NonNull MaterialTextView feedbackTxt,
            @NonNull ConstraintLayout frameLayout, @NonNull TouchImageView imageView,
            @NonNull MaterialTextView mockClock, @NonNull MaterialTextView mockDay,
            @NonNull ConstraintLayout mockElements, @NonNull ShapeableImageView mockIcon1,
            @NonNull ShapeableImageView mockIcon2, @NonNull ShapeableImageView mockIcon3,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull LottieAnimationView runAnim,
            @NonNull ShapeableImageView tutoImage, @NonNull ShapeableImageView tutoImage1,
            @NonNull MaterialTextView tutoText, @NonNull MaterialTextView tutoText1,
            @NonNull ConstraintLayout tutorialGestureBox,
            @NonNull ConstraintLayout tutorialGestureBox2,
            @NonNull MaterialTextView txtSetWallpaper) {
        this.rootView = rootView;
        this.blockOverlay = blockOverlay;
        this.btnCloseTips = btnCloseTips;
        this.btnSetAsHomeScreen = btnSetAsHomeScreen;
        this.btnSetAsLockScreen = btnSetAsLockScreen;
        this.cardSetWallpaper = cardSetWallpaper;
        this.cardTips = cardTips;
        this.cardView = cardView;
        this.choicesContainer = choicesContainer;
        this.fabHideElements = fabHideElements;
        this.feedbackCardView = feedbackCardView;
        this.feedbackTxt = feedbackTxt;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.mockClock = mockClock;
        this.mockDay = mockDay;
        this.mockElements = mockElements;
        this.mockIcon1 = mockIcon1;
        this.mockIcon2 = mockIcon2;
        this.mockIcon3 = mockIcon3;
        this.progressIndicator = progressIndicator;
        this.runAnim = runAnim;
        this.tutoImage = tutoImage;
        this.tutoImage1 = tutoImage1;
        this.tutoText = tutoText;
        this.tutoText1 = tutoText1;
        this.tutorialGestureBox = tutorialGestureBox;
        this.tutorialGestureBox2 = tutorialGestureBox2;
        this.txtSetWallpaper = txtSetWallpaper;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetWallpaperBinding bind(@NonNull View root) {
        // The root cast requires a ConstraintLayout. Each lookup's type is inferred from the
        // parameter it fills, so an id whose view has another class throws ClassCastException
        // here, and an id absent from the tree leaves that field null.
        return new SetWallpaperBinding((ConstraintLayout) root, root.findViewById(Ids.blockOverlay),
                root.findViewById(Ids.btnCloseTips), root.findViewById(Ids.btnSetAsHomeScreen),
                root.findViewById(Ids.btnSetAsLockScreen), root.findViewById(Ids.cardSetWallpaper),
                root.findViewById(Ids.cardTips), root.findViewById(Ids.cardView), root.findViewById(Ids.choicesContainer),
                root.findViewById(Ids.fabHideElements), root.findViewById(Ids.feedbackCardView),
                root.findViewById(Ids.feedbackTxt), root.findViewById(Ids.frameLayout), root.findViewById(Ids.imageView),
                root.findViewById(Ids.mockClock), root.findViewById(Ids.mockDay), root.findViewById(Ids.mockElements),
                root.findViewById(Ids.mockIcon1), root.findViewById(Ids.mockIcon2), root.findViewById(Ids.mockIcon3),
                root.findViewById(Ids.progressIndicator), root.findViewById(Ids.runAnim), root.findViewById(Ids.tutoImage),
                root.findViewById(Ids.tutoImage1), root.findViewById(Ids.tutoText), root.findViewById(Ids.tutoText1),
                root.findViewById(Ids.tutorialGestureBox), root.findViewById(Ids.tutorialGestureBox2),
                root.findViewById(Ids.txtSetWallpaper));
    }
}
