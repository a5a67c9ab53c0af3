/*
 * Inflates the activity_welcome layout without a parent and binds its views: a loading area with
 * an animation and text, a guideline, a privacy FrameLayout, and a nested PrivacyBinding for the
 * privacy subtree. inflate passes the fresh tree straight to bind, which looks up each view by id
 * and fills the constructor in parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import app.res2.Ids;
import app.res2.Layouts;

public final class LoadingPrivacyBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline centerHorizontal;

    @NonNull
    public final LottieAnimationView loadingAnim;

    @NonNull
    public final ConstraintLayout loadingContainer;

    @NonNull
    public final MaterialTextView loadingTxt;

    @NonNull
    public final PrivacyBinding privacyBinding;

    @NonNull
    public final FrameLayout privacyContainer;

    public LoadingPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerHorizontal,
            @NonNull LottieAnimationView loadingAnim, @NonNull ConstraintLayout loadingContainer,
            @NonNull MaterialTextView loadingTxt, @NonNull PrivacyBinding privacyBinding,
            @NonNull FrameLayout privacyContainer) {
        this.rootView = rootView;
        this.centerHorizontal = centerHorizontal;
        this.loadingAnim = loadingAnim;
        this.loadingContainer = loadingContainer;
        this.loadingTxt = loadingTxt;
        this.privacyBinding = privacyBinding;
        this.privacyContainer = privacyContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no container layout parameters, and the
        // caller must attach the returned root itself.
        return bind(inflater.inflate(Layouts.activity_welcome, null, false));
    }

    @NonNull
    public static LoadingPrivacyBinding bind(@NonNull View root) {
        return new LoadingPrivacyBinding((ConstraintLayout) root, root.findViewById(Ids.centerHorizontal),
                root.findViewById(Ids.loadingAnim), root.findViewById(Ids.loadingContainer),
                root.findViewById(Ids.loadingTxt), PrivacyBinding.bind(root.findViewById(Ids.privacyBinding)),
                root.findViewById(Ids.privacyContainer));
    }
}
