/*
 * Compat injection layer on top of FavoritesFragmentBase that keeps its own wrapped context and
 * injected flag, while generatedComponent comes from the superclass. Each onAttach overload first
 * runs the superclass attach, then wraps the context and injects. Every override is final, so
 * subclasses cannot change this order.
 */
package app.wallpapers.unicorn.view.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


public abstract class HiltFavoritesFragmentCompat extends FavoritesFragmentBase {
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
        // Checks only this class's own componentContext, which is null until the first attach
        // here.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initCompatComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        // The flag is set before generatedComponent() so that the two onAttach overloads inject only once.
        if (!this.injected) {
            this.injected = true;
            // The component must implement FavoritesCompatInjector and this object must be a
            // FavoritesFragment, or the casts throw ClassCastException.
            FavoritesCompatInjector injector = (FavoritesCompatInjector) generatedComponent();
            FavoritesFragment fragment = (FavoritesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initCompatComponentContext();
        return this.componentContext;
    }

    /**
     * Private to this class and separate from any context field in the superclass; set once by
     * initCompatComponentContext.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    public final void initCompatComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around the wrapped context so views inflated through it see that
        // context.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
