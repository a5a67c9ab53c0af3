package alr.notification;

import E1.c_2;
import E1.e_2;

@e_2(c = "alr.notification.DailyAlertWorker", f = "DailyAlertWorker.kt", l = {44}, m = "doWork")
public final class DailyAlertDoWorkContinuation extends c_2 {
    int label;
    Object result;
    final alr.notification.DailyAlertWorker this$0;

    public DailyAlertDoWorkContinuation(alr.notification.DailyAlertWorker dailyAlertWorker, c_2 continuation) {
        super(continuation);
        this.this$0 = dailyAlertWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so doWork reuses this object instead
        // of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
