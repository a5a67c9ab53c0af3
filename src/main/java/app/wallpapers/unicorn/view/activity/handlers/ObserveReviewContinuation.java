/*
 * Carries the suspended state of the review prompter's trigger observation. When resumed, it
 * stores the value it was resumed with and re-enters observeReviewTrigger, passing itself.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.wallpapers.unicorn.view.activity.handlers.ReviewPrompter", f = "ReviewPrompter.kt", l = {45}, m = "observeReviewTrigger")
public final class ObserveReviewContinuation extends ContinuationImpl {
    int label;
    Object result;
    final ReviewPrompter this$0;

    public ObserveReviewContinuation(ReviewPrompter reviewPrompter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reviewPrompter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Holds the value or failure that the awaited call resumed with, for the method to read on
        // re-entry.
        this.result = result;
        // The sign bit tells observeReviewTrigger this continuation is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeReviewTrigger(this);
    }
}
