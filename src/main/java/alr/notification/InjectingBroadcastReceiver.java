/*
 * Injects the daily alert boot receiver's dependencies the first time it receives a broadcast,
 * taking the injector from the application's generated component. A subclass must run this
 * onReceive before touching injected members, since injection happens here.
 */
package alr.notification;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking: the volatile flag skips the lock once injection is done, and the
        // recheck inside stops two concurrent broadcasts from both injecting.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    Application appContext = Contexts.getApplication(context.getApplicationContext());
                    if (!(appContext instanceof GeneratedComponentManager)) {
                        // Fails fast when the application is not a Hilt-generated one, since there
                        // is then no component to inject from.
                        throw new IllegalArgumentException(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                                + appContext.getClass());
                    }
                    
                    ((BootReceiverInjector) ((GeneratedComponentManager<?>) appContext).generatedComponent()).inject((DailyAlertBootReceiver) this);
                    // Set only after inject returns, so an injection that throws is tried again on
                    // the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
