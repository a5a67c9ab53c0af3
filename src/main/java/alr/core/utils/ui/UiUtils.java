package alr.core.utils.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiUtils {

    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final UiUtils INSTANCE = new UiUtils();

    private static final long FADE_DURATION = 300;

    /** Fades the view's alpha to 0, then runs doOnAfterAnimation. */
    public static void hideWithFade(View view, Function0<Unit> doOnAfterAnimation) {
        ValueAnimator animator = fade(view, 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                doOnAfterAnimation.invoke();
            }
        });
        animator.start();
    }

    /** Fades the view's alpha to 1. */
    public static void showWithFade(View view) {
        fade(view, 1f).start();
    }

    private static ValueAnimator fade(View view, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), to).setDuration(FADE_DURATION);
        animator.addUpdateListener(a -> view.setAlpha((Float) a.getAnimatedValue()));
        return animator;
    }
}
