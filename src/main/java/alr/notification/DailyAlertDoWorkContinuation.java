/*
 * Holds the suspended state of the worker's doWork call. When resumed, it stores the result, flags
 * the label and calls doWork again with itself.
 */
package alr.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.notification.DailyAlertWorker", f = "DailyAlertWorker.kt", l = {44}, m = "doWork")
public final class DailyAlertDoWorkContinuation extends ContinuationImpl {
    int label;
    Object result;
    final alr.notification.DailyAlertWorker this$0;

    public DailyAlertDoWorkContinuation(alr.notification.DailyAlertWorker dailyAlertWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dailyAlertWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resuming, so doWork reuses it instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
