/*
 * Injection entry point the application's component must implement so the boot receiver gets its
 * dependencies.
 */
package alr.notification;

public interface BootReceiverInjector {
    void inject(alr.notification.DailyAlertBootReceiver receiver);
}
