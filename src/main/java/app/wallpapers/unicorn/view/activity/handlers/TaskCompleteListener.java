package app.wallpapers.unicorn.view.activity.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    /**
     * Mode 0 handles the end of the review flow; any other value handles the review-info request.
     */
    public final int mode;
    public final ReviewHandler prompter;

    public TaskCompleteListener(ReviewHandler reviewHandler, int mode) {
        this.mode = mode;
        this.prompter = reviewHandler;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                ReviewHandler reviewPrompter = this.prompter;
                ReviewHandler.onReviewFlowComplete(reviewPrompter, task);
                break;
            default:
                ReviewHandler reviewPrompter2 = this.prompter;
                ReviewHandler.handleReviewInfoResult(reviewPrompter2, task);
                break;
        }
    }
}
