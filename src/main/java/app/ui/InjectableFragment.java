/*
 * DialogFragment base whose context, layout inflater and default ViewModel factory come from a
 * FragmentComponentManager tied to this fragment. Either onAttach overload first builds the
 * wrapped component context once, then runs a one-time injection step guarded by injected.
 * getContext and onGetLayoutInflater hand out contexts wrapped around the component instead of the
 * bare host context. generatedComponent creates the manager at most once, even under concurrent
 * calls, via double-checked locking on componentManagerLock.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fragment base that takes its context and layout inflater from its generated component.
 *
 * <p>getContext() returns null while no context is attached, unless the context fix is disabled.
 */
public abstract class InjectableFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Guards the one-time creation of componentManager in generatedComponent(). The field is volatile so a thread
     * skipping the lock still sees a fully built manager.
     */
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Built once by initComponentContext and never reset, so every later call reuses the wrapper
     * made at the first attach.
     */
    private ContextWrapper componentContext;
    /**
     * Set in the same step as componentContext and false until then, so getContext returns null
     * before any attach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The casts throw ClassCastException if the component is not an
        // OfflineDialogFragment_GeneratedInjector or this is not an OfflineDialogFragment;
        // injector.getClass() throws NullPointerException on a null component.
        if (!injected) {
            injected = true;
            OfflineDialogFragment_GeneratedInjector injector = (OfflineDialogFragment_GeneratedInjector) generatedComponent();
            OfflineDialogFragment fragment = (OfflineDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach is accepted only for the activity the existing wrapper was made for; any
        // other activity makes checkState fail with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            OfflineDialogFragment_GeneratedInjector injector = (OfflineDialogFragment_GeneratedInjector) generatedComponent();
            OfflineDialogFragment fragment = (OfflineDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the monitor once the manager exists; the second read under the
        // lock stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Both values use super.getContext(), bypassing this class's override, which would
            // itself call initComponentContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix on, a detached fragment reports null although componentContext stays
        // cached; with it disabled, the cached wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the base inflater's own context with the component, so views
        // inflated through it see the fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
