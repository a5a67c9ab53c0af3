/*
 * Gives activities a lazily created injection component, injects the activity once its context
 * becomes available, and routes view-model creation through that component. It also keeps the
 * saved-state holder obtained in onCreate, hands it the default creation extras when it reports
 * invalid, and clears it in onDestroy.
 */
package app.wallpapers.unicorn.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Created on first use by getComponentManager; volatile so the double-checked locking there
     * publishes a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes injectIfNeeded a no-op after its first call.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public BaseActivity() {
        // Registered in the constructor so injection runs during super.onCreate, before any
        // subclass code that follows that call.
        addOnContextAvailableListener(new BaseActivityInjectionListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a failing inject is not retried; the cast means
            // only a BaseMainActivity can be injected here.
            injected = true;
            ((BaseActivityInjector) generatedComponent()).injectActivity((BaseMainActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with the injection-aware activity factory, so view models
        // are created through the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt-generated application has a component; with any other, the holder stays null
        // and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder handleHolder = getComponentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = handleHolder;
            boolean hasCreationState = handleHolder.isInvalid();
            // When the holder reports invalid, it receives the activity's default view-model
            // creation extras.
            if (hasCreationState) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
