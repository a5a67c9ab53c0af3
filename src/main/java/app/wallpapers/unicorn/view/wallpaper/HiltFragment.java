/*
 * Connects a fragment to Hilt. On attach it builds one context wrapper tied to this fragment,
 * caches it and returns it from getContext. generatedComponent lazily creates a single
 * FragmentComponentManager under a lock. Both onAttach overloads call initComponentContext before
 * injectFragment, so the wrapper exists before the component is used, and the injected flag limits
 * the type check to the first attach. Layout inflation and the default ViewModel factory go
 * through Hilt's helpers.
 */
package app.wallpapers.unicorn.view.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Holds the lazily created component manager that generatedComponent() returns from, for WallpaperDetailFragment
 * and its subclasses.
 */
public abstract class HiltFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread fully built and published inside the lock.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set once, at the same moment as componentContext, from the first base context. It decides
     * whether getContext keeps returning the wrapper after detach.
     */
    private boolean disableGetContextFix;

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless FragmentGetContextFix.isFragmentGetContextFixDisabled disabled the fix at first init. Then
        // the wrapper built earlier is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    private ContextWrapper componentContext;

    /**
     * Runs only while componentContext is null. The wrapper and the flag are therefore captured
     * from the first base context, and every later attach reuses them.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    private boolean injected = false;

    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // nothing is injected into this fragment; only the component and fragment types are checked
            WallpaperComponent component = (WallpaperComponent) generatedComponent();
            WallpaperDetailFragment fragment = (WallpaperDetailFragment) this;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A null cached wrapper means this is the first attach. Otherwise the wrapper's activity
        // must be this same activity, or checkState fails with the message about retained
        // fragments.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: two threads can both see null above, but only one builds the
            // manager inside the lock.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the factory the superclass would otherwise
        // return.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new context wrapper built from the inflater, not the cached componentContext, becomes the clone's
        // context.
        ContextWrapper componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this);
        LayoutInflater cloneInContext = inflater.cloneInContext(componentContext);
        return cloneInContext;
    }
}
