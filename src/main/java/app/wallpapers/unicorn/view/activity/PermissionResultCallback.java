/*
 * Handles the permission request result. A grant stores notifications as enabled and schedules the
 * daily alert; a denial only stores them as disabled.
 */
package app.wallpapers.unicorn.view.activity;

public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback<Object> {
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The result must be a non-null Boolean; anything else throws on the cast or on unboxing.
        boolean granted = (Boolean) result;
        MainActivity activity = this.activity;
        if (granted) {
            activity.getPreferenceHelper().setNotificationsEnabled(true);
            DailyAlertScheduler.scheduleDailyAlert(activity);
        } else {
            activity.getPreferenceHelper().setNotificationsEnabled(false);
        }
    }
}
