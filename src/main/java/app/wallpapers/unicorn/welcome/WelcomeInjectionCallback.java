/*
 * Listener that HiltWelcomeActivity registers in its constructor. When the context becomes
 * available it calls injectMembers, whose flag makes repeated calls do nothing.
 */
package app.wallpapers.unicorn.welcome;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WelcomeInjectionCallback implements OnContextAvailableListener {
    final HiltWelcomeActivity activity;

    public WelcomeInjectionCallback(HiltWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
