package app.wallpapers.unicorn.view.activity;

import android.content.Context;

public final class MainActivityInjectionListener implements v.b_2 {
    final InjectingMainActivity activity;

    public MainActivityInjectionListener(InjectingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        this.activity.injectIfNeeded();
    }
}
