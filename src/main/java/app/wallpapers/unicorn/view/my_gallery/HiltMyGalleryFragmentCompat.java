/*
 * Hilt layer over MyGalleryFragmentBase that keeps its own context wrapper, injected flag and fix
 * flag, apart from any in its superclasses. Each onAttach runs the superclass version first, then
 * creates this class's wrapper and calls inject(). inject() looks up the inherited
 * generatedComponent() once per instance.
 */
package app.wallpapers.unicorn.view.my_gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


public abstract class HiltMyGalleryFragmentCompat extends MyGalleryFragmentBase {

    private boolean disableGetContextFix;
    private boolean injected = false;

    private ContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureCompatComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Uses this class's wrapper from an earlier attach to require the same activity; otherwise
        // checkState throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureCompatComponentContext();
        inject();
    }

    /**
     * Being final and an override, this version runs on every inject() call on an instance,
     * including calls from superclass code.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            GalleryFragmentComponent fragmentComponent = (GalleryFragmentComponent) generatedComponent();
            MyGalleryFragment fragment = (MyGalleryFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // super.getContext() here resolves to MyGalleryFragmentBase's version, not directly to the
        // platform Fragment's.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureCompatComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureCompatComponentContext() {
        if (componentContext == null) {
            // Calls super.getContext() because getContext() here calls this method, so using the
            // override would recurse.
            Context outerContext = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(outerContext, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
