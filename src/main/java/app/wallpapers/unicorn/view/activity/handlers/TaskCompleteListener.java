package app.wallpapers.unicorn.view.activity.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener<T> implements OnCompleteListener<T> {
    /**
     * Mode 0 handles the end of the review flow; any other value handles the review-info request.
     */
    public final int mode;
    public final ReviewPrompter prompter;

    public TaskCompleteListener(ReviewPrompter reviewHandler, int mode) {
        this.mode = mode;
        this.prompter = reviewHandler;
    }

    @Override
    public final void onComplete(Task<T> task) {
        switch (this.mode) {
            case 0:
                ReviewPrompter reviewPrompter = this.prompter;
                reviewPrompter.onReviewFlowComplete(task);
                break;
            default:
                ReviewPrompter reviewPrompter2 = this.prompter;
                reviewPrompter2.handleReviewInfoResult(task);
                break;
        }
    }
}
