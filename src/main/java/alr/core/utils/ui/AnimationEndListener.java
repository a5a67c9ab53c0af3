/*
 * Adapts a Kotlin no-argument callback to Android's animator listener, running it from the end
 * event and ignoring start, repeat and cancel.
 */
package alr.core.utils.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit> action) {
        this.onEnd = action;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the callback runs for cancelled
        // animations too.
        this.onEnd.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
