/*
 * Compat layer over HomeFragmentBase that re-runs attach with its own context wrapper and a
 * one-time injection. Every override is final: each onAttach calls the superclass first, then
 * initCompatComponentContext, then inject. The injected flag keeps the second overload from
 * injecting again. getContext and the inflater both return or use the wrapper kept here.
 */
package app.wallpapers.unicorn.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHomeFragmentCompat extends HomeFragmentBase {
    /**
     * Private to this class and distinct from any wrapper kept by superclasses; it is assigned
     * once.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initCompatComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initCompatComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the casts, so a failed cast still leaves the fragment marked injected.
            this.injected = true;
            HomeCompatFragmentInjector injector = (HomeCompatFragmentInjector) generatedComponent();
            // This object must be a HomeFragment at runtime, or the cast throws
            // ClassCastException.
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless the fix flag is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initCompatComponentContext();
        return this.componentContext;
    }

    public final void initCompatComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
