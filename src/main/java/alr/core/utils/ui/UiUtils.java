/*
 * Fades views in or out by animating their alpha from its current value. A private builder sets
 * the duration and attaches the alpha-applying listener, and each public method starts the
 * animator it returns.
 */
package alr.core.utils.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiUtils {

    public static final UiUtils INSTANCE = new UiUtils();

    /**
     * Animation length in milliseconds, the unit ValueAnimator.setDuration takes.
     */
    private static final long FADE_DURATION = 300;

    /** Fades the view's alpha to 0, then runs doOnAfterAnimation. */
    public static void hideWithFade(ShimmerFrameLayout view, Function0<Unit> doOnAfterAnimation) {
        ValueAnimator animator = fade(view, 0f, 0);
        // The listener is added before start so the end event cannot be missed; it also fires if
        // the fade is cancelled.
        animator.addListener(new AnimationEndListener(doOnAfterAnimation));
        animator.start();
    }

    /** Fades the view's alpha to 1. */
    public static void showWithFade(RecyclerView view) {
        fade(view, 1f, 1).start();
    }

    /** kind is AlphaUpdateListener's: 0 for the shimmer, 1 for the list. */
    private static ValueAnimator fade(View view, float to, int kind) {
        // Starting at the current alpha means an interrupted fade carries on from where it
        // stopped, e.g. from 0.4 up to 1, still over the full 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), to).setDuration(FADE_DURATION);
        animator.addUpdateListener(new AlphaUpdateListener(view, kind));
        return animator;
    }
}
