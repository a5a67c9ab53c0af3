package app.wallpapers.unicorn.welcome;

import android.content.Context;

/**
 * Registered from the HiltWelcomeActivity constructor; forwards to injectMembers, which injects
 * only once.
 */
public final class WelcomeInjectionCallback implements v.b_2 {
    final HiltWelcomeActivity activity;

    public WelcomeInjectionCallback(HiltWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        activity.injectMembers();
    }
}
