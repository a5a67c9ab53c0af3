package alr.core.utils.ui;

import android.animation.Animator;

import L1.a_2;
import app.wallpapers.unicorn.view.home.HomeButtonAction;

/**
 * Forwards only the end of an animation; cancel, repeat and start are ignored, so a cancelled
 * animation may still reach onAnimationEnd.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {
    final a_2 onEnd;

    public AnimationEndListener(HomeButtonAction action) {
        this.onEnd = action;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Runs the stored action every time the animation ends.
        this.onEnd.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
