/*
 * Carries the suspended state of the ad handler's swipe-based interstitial observation. On resume
 * it stores the result, marks the label and calls observeShowInterBySwipes again with itself.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.wallpapers.unicorn.view.activity.handlers.AdHandler", f = "AdHandler.kt", l = {41}, m = "observeShowInterBySwipes")
public final class ObserveSwipeInterContinuation extends ContinuationImpl {
    int label;
    Object result;
    final AdHandler this$0;

    public ObserveSwipeInterContinuation(AdHandler adHandler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = adHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so observeShowInterBySwipes reuses this continuation
        // instead of creating another.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeShowInterBySwipes(null, this);
    }
}
