/*
 * Runs the main activity's injection once its context is available. Repeated calls are harmless
 * because injectIfNeeded checks its flag.
 */
package app.wallpapers.unicorn.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjectionListener implements OnContextAvailableListener {
    final InjectingMainActivity activity;

    public MainActivityInjectionListener(InjectingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectIfNeeded();
    }
}
