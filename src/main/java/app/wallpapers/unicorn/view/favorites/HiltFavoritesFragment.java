/*
 * Hilt-style base for the favorites fragment that wraps the host context, builds the injection
 * component lazily and injects once. Both onAttach overloads call initComponentContext then
 * inject, and the injected flag and null check keep those steps from repeating when both run.
 * getContext and onGetLayoutInflater hand out the wrapped context, so lookups made through them
 * reach the component. The default ViewModel factory is routed through Hilt's factories.
 */
package app.wallpapers.unicorn.view.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for the favorites fragment; it owns the component manager that generatedComponent() uses.
 */
public abstract class HiltFavoritesFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
    /**
     * Created once from the first attached context and reused after; it is never reset here.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile so the unlocked first null check in generatedComponent sees a fully published
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public HiltFavoritesFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    public HiltFavoritesFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a later attach comes from a different activity than the
        // one the saved wrapper resolves to.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, from the context at first attach.
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // A component that is not a FavoritesFragmentInjector fails here with
            // ClassCastException, after the flag is already set.
            FavoritesFragmentInjector injector = (FavoritesFragmentInjector) generatedComponent();
            FavoritesFragmentBase fragment = (FavoritesFragmentBase) this;
            injector.getClass();
        }
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null and this returns null, unless the fix flag is
        // disabled; in that case execution falls through to the stored wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
