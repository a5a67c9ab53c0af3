/*
 * Launches the in-app review flow for each true value from the trigger flow, but only when the
 * prompter reports its task succeeded. False values and unsuccessful tasks do nothing.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReviewFlowCollector implements FlowCollector<Boolean> {
    final ReviewPrompter prompter;

    public ReviewFlowCollector(ReviewPrompter prompter) {
        this.prompter = prompter;
    }

    @Override
    public final Object emit(Boolean show, Continuation<? super Unit> continuation) {
        // A null value would throw on unboxing.
        if (show) {
            if (this.prompter.isTaskSuccessful()) {
                this.prompter.launchReviewFlow();
            }
        }
        return Unit.INSTANCE;
    }
}
