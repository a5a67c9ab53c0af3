package app.wallpapers.unicorn.welcome;

import android.os.Bundle;

import androidx.lifecycle.V_2;

public abstract class HiltWelcomeActivity extends androidx.appcompat.app.i_2
        implements z1.b_2 {
    private dagger.hilt.android.internal.managers.g_2 savedStateHandleHolder;

    public HiltWelcomeActivity() {
        // Registered in the constructor, before any lifecycle method of this activity runs.
        v(new WelcomeInjectionCallback(this));
    }

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();



    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the inner
        // check stops two managers being created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectMembers() {
        // The flag keeps a repeated callback from injecting the activity twice.
        if (!this.injected) {
            this.injected = true;
            WelcomeActivityInjector component = ((WelcomeActivityInjector) c());
            component.injectActivity((WelcomeActivity) this);
        }
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public final V_2.c_2 getDefaultViewModelProviderFactory() {
        V_2.c_2 superFactory = super.getDefaultViewModelProviderFactory();
        return ((dagger.hilt.android.internal.lifecycle.a_2.a_3) r1.a_2.a(dagger.hilt.android.internal.lifecycle.a_2.a_3.class, this)).a().a(superFactory);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped unless the application is a z1.b_2. The holder then stays null, and onDestroy
        // does nothing.
        if (getApplication() instanceof z1.b_2) {
            dagger.hilt.android.internal.managers.g_2 savedStateHandleHolder = getComponentManager().b();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Creation extras are passed only when b() is true.
            if (savedStateHandleHolder.b()) {
                this.savedStateHandleHolder.c((c0.d_2) getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.g_2 savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate did not set up a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
