/*
 * Triggers the activity's one-time injection when its context becomes available. Because
 * injectIfNeeded can be overridden, a subclass's override runs instead of the base one.
 */
package app.wallpapers.unicorn.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseActivityInjectionListener implements OnContextAvailableListener {
    final BaseActivity activity;

    public BaseActivityInjectionListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectIfNeeded();
    }
}
