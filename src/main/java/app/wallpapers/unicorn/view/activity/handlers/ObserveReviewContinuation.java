package app.wallpapers.unicorn.view.activity.handlers;

import E1.c_2;
import E1.e_2;

@e_2(c = "alr.wallpapers.unicorn.view.activity.handlers.ReviewHandler", f = "ReviewHandler.kt", l = {45}, m = "observeReview")
public final class ObserveReviewContinuation extends c_2 {
    int label;
    Object result;
    final ReviewHandler this$0;

    public ObserveReviewContinuation(ReviewHandler reviewHandler, c_2 continuation) {
        super(continuation);
        this.this$0 = reviewHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells observeReview this continuation is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeReview(this);
    }
}
