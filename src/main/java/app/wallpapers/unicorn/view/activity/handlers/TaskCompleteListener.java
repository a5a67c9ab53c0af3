/*
 * Routes the completion of a review task to the prompter, choosing the prompter's handler by the
 * mode fixed at construction.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener<T> implements OnCompleteListener<T> {
    public final int mode;
    public final ReviewPrompter prompter;

    public TaskCompleteListener(ReviewPrompter prompter, int mode) {
        this.mode = mode;
        this.prompter = prompter;
    }

    @Override
    public final void onComplete(Task<T> task) {
        // Mode 0 goes to the review-flow completion handler; any other value, not just 1, goes to
        // the review-info handler.
        switch (this.mode) {
            case 0:
                this.prompter.onReviewFlowComplete(task);
                break;
            default:
                this.prompter.handleReviewInfoResult(task);
                break;
        }
    }
}
