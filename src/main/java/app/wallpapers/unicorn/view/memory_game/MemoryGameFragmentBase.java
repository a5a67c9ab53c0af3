/*
 * Dagger Hilt base for MemoryGameFragment. It wraps the host context, builds a
 * FragmentComponentManager on first use, and supplies the Hilt view model factory and a wrapped
 * layout inflater. On attach it creates the context wrapper before the component lookup, and the
 * injected flag limits that lookup to one run per instance. getContext returns the wrapper, or
 * null while detached unless the context fix is disabled.
 */
package app.wallpapers.unicorn.view.memory_game;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MemoryGameFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentManager {

    /**
     * Guards only the lazy creation of componentManager in generatedComponent().
     */
    private final Object componentManagerLock = new Object();

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads. It stays null until the first call.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Made once by ensureComponentContext and never cleared. onAttach(Activity) compares its
     * activity when the fragment attaches again.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Set on the first attach, so the component lookup runs once even if both onAttach overloads
     * run.
     */
    private boolean injected = false;

    public MemoryGameFragmentBase() {
    }

    public MemoryGameFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentContext = this.componentContext;
        // If a wrapper exists from an earlier attach to a different activity, checkState throws
        // IllegalStateException.
        Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The cast requires the component from generatedComponent() to implement MemoryGameComponent, and the
            // next cast requires this to be a MemoryGameFragment.
            MemoryGameComponent component = (MemoryGameComponent) generatedComponent();
            MemoryGameFragment fragment = (MemoryGameFragment) this;
            // getClass() throws NullPointerException for a null component; nothing else is done
            // with it.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Unlike onAttach(Activity), this overload does not check that a repeat attach uses the
        // same activity.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            MemoryGameComponent component = (MemoryGameComponent) generatedComponent();
            MemoryGameFragment fragment = (MemoryGameFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment get a context wrapped by
        // FragmentComponentManager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the platform default factory to DefaultViewModelFactories as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists. The second check inside the
        // lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Calls super.getContext() because this class's getContext() calls
            // ensureComponentContext, so using the override here would recurse.
            Context outerContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(outerContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached with the fix enabled, this returns null. With the fix disabled, it returns
        // the wrapper from an earlier attach, or a newly made one.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
