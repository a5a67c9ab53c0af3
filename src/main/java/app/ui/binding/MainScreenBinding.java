/*
 * Inflates the activity_main layout detached and binds its views into one holder: bottom
 * navigation, a fragment container, loading and offline cards, a divider, a progress indicator and
 * an animation. inflate hands the new tree straight to bind, which looks up each child by id in
 * constructor order. The root appears twice, as the private rootView and as the public main field,
 * so both always refer to the same CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.res2.Ids;
import app.res2.Layouts;

public final class MainScreenBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final ConstraintLayout choicesContainer;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final MaterialCardView loadingCardView;

    @NonNull
    public final LinearLayout loadingContainer;

    /**
     * Not looked up by id: bind passes the root itself here, so main and getRoot return the same
     * object.
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final MaterialCardView offlineCard;

    @NonNull
    public final ShapeableImageView offlineImg;

    @NonNull
    public final MaterialTextView offlineTxt;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final LottieAnimationView runAnim;

    @NonNull
    public final MaterialTextView txtSetWallpaper;

    /**
     * Several pairs share a type, such as the two CoordinatorLayout and two MaterialCardView
     * arguments, so a swap within a pair compiles without error; keep bind's argument order
     * matched to this list.
     */
    public MainScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BottomNavigationView bottomNavigationView,
            @NonNull ConstraintLayout choicesContainer, @NonNull MaterialDivider divider,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull MaterialCardView loadingCardView, @NonNull LinearLayout loadingContainer,
            @NonNull CoordinatorLayout main, @NonNull MaterialCardView offlineCard,
            @NonNull ShapeableImageView offlineImg, @NonNull MaterialTextView offlineTxt,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull LottieAnimationView runAnim, @NonNull MaterialTextView txtSetWallpaper) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.choicesContainer = choicesContainer;
        this.divider = divider;
        this.fragmentContainerView = fragmentContainerView;
        this.loadingCardView = loadingCardView;
        this.loadingContainer = loadingContainer;
        this.main = main;
        this.offlineCard = offlineCard;
        this.offlineImg = offlineImg;
        this.offlineTxt = offlineTxt;
        this.progressIndicator = progressIndicator;
        this.runAnim = runAnim;
        this.txtSetWallpaper = txtSetWallpaper;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout parameters until the caller
        // attaches it.
        return bind(inflater.inflate(Layouts.activity_main, null, false));
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View root) {
        // The root is cast to CoordinatorLayout twice, once for rootView and once for main; a root
        // of any other type fails on the first cast with ClassCastException. An id absent from the
        // tree leaves its field null despite the NonNull marks.
        return new MainScreenBinding((CoordinatorLayout) root, root.findViewById(Ids.bottomNavigationView),
                root.findViewById(Ids.choicesContainer), root.findViewById(Ids.divider),
                root.findViewById(Ids.fragmentContainerView), root.findViewById(Ids.loadingCardView),
                root.findViewById(Ids.loadingContainer), (CoordinatorLayout) root, root.findViewById(Ids.offlineCard),
                root.findViewById(Ids.offlineImg), root.findViewById(Ids.offlineTxt),
                root.findViewById(Ids.progressIndicator), root.findViewById(Ids.runAnim),
                root.findViewById(Ids.txtSetWallpaper));
    }
}
