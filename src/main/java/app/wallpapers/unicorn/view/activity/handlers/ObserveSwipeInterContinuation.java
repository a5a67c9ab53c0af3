package app.wallpapers.unicorn.view.activity.handlers;

import E1.c_2;
import E1.e_2;

@e_2(c = "alr.wallpapers.unicorn.view.activity.handlers.MainAdsHandler", f = "MainAdsHandler.kt", l = {41}, m = "observeShowInterBySwipes")
public final class ObserveSwipeInterContinuation extends c_2 {
    int label;
    Object result;
    final MainAdsHandler this$0;

    public ObserveSwipeInterContinuation(MainAdsHandler adHandler, c_2 continuation) {
        super(continuation);
        this.this$0 = adHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resume; the continuation holds the saved state.
        return this.this$0.observeShowInterBySwipes(null, this);
    }
}
