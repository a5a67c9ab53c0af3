package app.wallpapers.unicorn.view.activity.handlers;

import E1.c_2;
import E1.e_2;

@e_2(c = "alr.wallpapers.unicorn.view.activity.handlers.MainAdsHandler", f = "MainAdsHandler.kt", l = {56}, m = "observeInterState")
public final class ObserveInterStateContinuation extends c_2 {
    int label;
    Object result;
    final MainAdsHandler this$0;

    public ObserveInterStateContinuation(MainAdsHandler adHandler, c_2 continuation) {
        super(continuation);
        this.this$0 = adHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells observeInterState this continuation is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeInterState(this);
    }
}
