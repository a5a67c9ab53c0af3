package app.wallpapers.unicorn.view.activity;

import android.os.Bundle;

import androidx.lifecycle.V_2;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

public abstract class BaseActivity extends androidx.appcompat.app.i_2 implements z1.b_2 {

    /**
     * Volatile for the double-checked creation below.
     */
    private volatile a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private g_2 savedStateHandleHolder;

    public BaseActivity() {
        v(new BaseActivityInjectionListener(this));
    }

    /**
     * Created lazily, at most once, even if called from several threads.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag is set before injecting, so a failed injection is not retried.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((BaseActivityInjector) c()).injectActivity((BaseMainActivity) this);
        }
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public final V_2.c_2 getDefaultViewModelProviderFactory() {
        V_2.c_2 superFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so view models can be built with injected dependencies.
        return ((dagger.hilt.android.internal.lifecycle.a_2.a_3) r1.a_2.a(
                dagger.hilt.android.internal.lifecycle.a_2.a_3.class, this)).a().a(superFactory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved-state handling applies only when the application is the component holder.
        if (getApplication() instanceof z1.b_2) {
            g_2 handleHolder = getComponentManager().b();
            savedStateHandleHolder = handleHolder;
            boolean hasCreationState = handleHolder.b();
            // Creation extras are handed over only when the holder reports it needs them.
            if (hasCreationState) {
                savedStateHandleHolder.c((c0.d_2) getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped setup; then there is nothing to release.
        g_2 holder = savedStateHandleHolder;
        if (holder != null) {
            holder.a();
        }
    }
}
