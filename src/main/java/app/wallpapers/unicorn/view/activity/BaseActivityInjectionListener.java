package app.wallpapers.unicorn.view.activity;

import android.content.Context;

/**
 * Injects the activity when the context-available callback fires, before onCreate runs.
 */
public final class BaseActivityInjectionListener implements v.b_2 {
    final BaseActivity activity;

    public BaseActivityInjectionListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void a(Context context) {
        this.activity.injectIfNeeded();
    }
}
