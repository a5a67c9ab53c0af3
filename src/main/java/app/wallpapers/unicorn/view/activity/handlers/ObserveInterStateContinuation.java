/*
 * Carries the suspended state of the ad handler's ad-state observation. On resume it stores the
 * result, marks the label and calls observeInterState again with itself.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.wallpapers.unicorn.view.activity.handlers.AdHandler", f = "AdHandler.kt", l = {56}, m = "observeInterState")
public final class ObserveInterStateContinuation extends ContinuationImpl {
    int label;
    Object result;
    final AdHandler this$0;

    public ObserveInterStateContinuation(AdHandler adHandler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = adHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells observeInterState to reuse this continuation rather than wrap a new
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeInterState(this);
    }
}
