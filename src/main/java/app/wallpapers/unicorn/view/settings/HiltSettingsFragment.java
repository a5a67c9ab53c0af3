/*
 * Base for the settings preference screen that connects it to Hilt. On attach it builds a context
 * wrapper tied to the component, creates a FragmentComponentManager on first need and injects the
 * concrete SettingsFragment through SettingsInjector, once per instance. getContext and
 * onGetLayoutInflater hand out that wrapped context, so lookups and inflation from this fragment
 * reach the fragment component. The default ViewModel factory is also routed through Hilt.
 */
package app.wallpapers.unicorn.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSettingsFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
    /**
     * Stays null until the first attach, then is kept for the fragment's whole life.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is built; when true, getContext keeps returning
     * the wrapper after the base context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile for the double-checked creation in generatedComponent().
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * A single attach can reach both onAttach overloads, and this flag lets only the first one
     * inject.
     */
    private boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingsInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A cached wrapper belongs to the activity it was made for, so attaching to a different
        // activity fails here instead of reusing a wrapper around the old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingsInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager at most once, even if two threads ask at the
        // same time.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Matches a plain fragment, which returns null while detached, unless the fix flag was
        // turned off.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Public and final so both onAttach overloads and getContext can call it, in any order.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext(), because the overridden getContext calls back into this
            // method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater keeps its settings but uses the component wrapper as its context, so
        // views inflated here see the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
