package app.wallpapers.unicorn.view.activity;

public final class PermissionResultCallback implements androidx.activity.result.b_2 {
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.b_2
    public final void a(Object obj) {
        // Unboxing throws if the result is null.
        boolean bool = (Boolean) obj;
        MainActivity activity = this.activity;
        // A granted permission enables notifications and schedules the daily alert; a denial only
        // stores disabled.
        if (bool) {
            activity.getPreferenceHelper().setNotificationsEnabled(true);
            DailyAlertScheduler.scheduleDailyAlert(activity);
        } else {
            activity.getPreferenceHelper().setNotificationsEnabled(false);
        }
    }
}
