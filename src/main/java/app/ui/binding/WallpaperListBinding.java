/*
 * Holds typed references to a list screen rooted in a CoordinatorLayout: app bar with collapsing
 * toolbar and toolbar, header image and title, a RecyclerView, an empty-state card with image and
 * two texts, a loading card with progress indicator and animation, and a block overlay. It is
 * built through the public constructor, so whoever creates it finds each view and passes all
 * eighteen arguments; getRoot then returns the CoordinatorLayout given first. The fields are
 * final, so a holder cannot be repointed at another tree.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class WallpaperListBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout blockOverlay;

    @NonNull
    public final MaterialButton btnBackToHome;

    @NonNull
    public final ConstraintLayout choicesContainer;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final MaterialCardView emptyCard;

    @NonNull
    public final ShapeableImageView emptyCardImg;

    @NonNull
    public final MaterialTextView engGameCountTxt;

    @NonNull
    public final MaterialTextView engGameTitleTxt;

    @NonNull
    public final ShapeableImageView headerImageView;

    @NonNull
    public final MaterialTextView headerTitle;

    @NonNull
    public final MaterialCardView loadingCardView;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * runAnim, progressIndicator and loadingCardView share names with fields of other holders, but
     * each holder refers only to the views passed to its own constructor.
     */
    @NonNull
    public final LottieAnimationView runAnim;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView txtSetWallpaper;

    /**
     * Arguments are positional; four MaterialTextView, two MaterialCardView and two
     * ShapeableImageView parameters mean a swap inside one of these groups compiles and binds the
     * wrong view, while a swap across types is a compile error.
     */
    public WallpaperListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout blockOverlay, @NonNull MaterialButton btnBackToHome,
            @NonNull ConstraintLayout choicesContainer,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull MaterialCardView emptyCard, @NonNull ShapeableImageView emptyCardImg,
            @NonNull MaterialTextView engGameCountTxt,
            @NonNull MaterialTextView engGameTitleTxt,
            @NonNull ShapeableImageView headerImageView,
            @NonNull MaterialTextView headerTitle,
            @NonNull MaterialCardView loadingCardView,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView runAnim,
            @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView txtSetWallpaper) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.blockOverlay = blockOverlay;
        this.btnBackToHome = btnBackToHome;
        this.choicesContainer = choicesContainer;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.emptyCard = emptyCard;
        this.emptyCardImg = emptyCardImg;
        this.engGameCountTxt = engGameCountTxt;
        this.engGameTitleTxt = engGameTitleTxt;
        this.headerImageView = headerImageView;
        this.headerTitle = headerTitle;
        this.loadingCardView = loadingCardView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.runAnim = runAnim;
        this.toolbar = toolbar;
        this.txtSetWallpaper = txtSetWallpaper;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the first constructor argument; nothing here checks that the other fields are
        // its descendants, so that holds only if the caller passed views from this tree.
        return rootView;
    }
}
