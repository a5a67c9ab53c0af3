package app.wallpapers.unicorn.view.activity.handlers;

import B1.w_2;

import kotlin.coroutines.d_2;
import kotlinx.coroutines.flow.f_2;

public final class ReviewFlowCollector<T> implements f_2 {
    final ReviewHandler prompter;

    public ReviewFlowCollector(ReviewHandler reviewHandler) {
        this.prompter = reviewHandler;
    }

    @Override
    public Object emit(Object obj, d_2 continuation) {
        return emit(((Boolean)obj).booleanValue(), continuation);
    }

    public final Object emit(boolean show, d_2 continuation) {
        // Launches the review only when requested and the earlier review-info task succeeded;
        // otherwise does nothing.
        if (show) {
            if (ReviewHandler.isTaskSuccessful(this.prompter)) {
                ReviewHandler reviewHandler = this.prompter;
                ReviewHandler.launchReviewFlow(reviewHandler);
            }
        }
        return w_2.INSTANCE;
    }
}
