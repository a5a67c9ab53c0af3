/*
 * Connects the welcome activity to Hilt. The constructor registers a WelcomeInjectionCallback, so
 * when a context becomes available, injectMembers casts the lazily built component to
 * WelcomeActivityInjector and injects this activity once. onCreate takes the
 * SavedStateHandleHolder from the same component manager, and onDestroy clears it. The default
 * ViewModel factory comes from Hilt's activity helper.
 */
package app.wallpapers.unicorn.welcome;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWelcomeActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder savedStateHandleHolder;

    public HiltWelcomeActivity() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new WelcomeInjectionCallback(this));
    }

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();



    private boolean injected = false;

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field: only one ActivityComponentManager is ever
        // built. generatedComponent and onCreate share it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            WelcomeActivityInjector component = ((WelcomeActivityInjector) generatedComponent());
            // The cast requires the runtime class to be a WelcomeActivity; any other subclass
            // fails here with a ClassCastException.
            component.injectActivity((WelcomeActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped unless the application is a GeneratedComponentManager. The holder then stays null, and onDestroy
        // does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Creation extras are passed only when the holder is invalid.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
