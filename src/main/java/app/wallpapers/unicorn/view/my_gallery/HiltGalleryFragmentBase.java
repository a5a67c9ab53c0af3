/*
 * Dagger Hilt fragment base: it wraps the host context, builds a FragmentComponentManager lazily,
 * and supplies the Hilt view model factory and a wrapped layout inflater. Both onAttach overloads
 * create the context wrapper first and then call inject(), which looks up the component once per
 * instance.
 */
package app.wallpapers.unicorn.view.my_gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * inject() casts this to MyGalleryFragmentBase, so only that type may extend this class. onAttach,
 * inject and getContext stay overridable, unlike get and ensureComponentContext.
 */
public abstract class HiltGalleryFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentManager {

    /**
     * Taken from the fix flag when the wrapper is first made. getContext uses it to decide whether
     * to return null while detached.
     */
    private boolean disableGetContextFix;
    /**
     * Set by the first inject(), so later attaches skip the component lookup.
     */
    private boolean injected = false;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Made once by ensureComponentContext and never cleared. onAttach(Activity) checks its
     * activity when the fragment attaches again.
     */
    private ContextWrapper componentContext;

    public HiltGalleryFragmentBase() {
    }

    public HiltGalleryFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // If a wrapper exists from an earlier attach to a different activity, checkState throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            GalleryComponent component = (GalleryComponent) generatedComponent();
            MyGalleryFragmentBase fragment = (MyGalleryFragmentBase) this;
            // getClass() throws NullPointerException for a null component; the component is
            // otherwise unused.
            component.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // When detached with the fix enabled, this returns null. With the fix disabled, it returns
        // the wrapper from an earlier attach, or a newly made one.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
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
            // Calls super.getContext() because getContext() here calls ensureComponentContext, so
            // using the override would recurse.
            Context outerContext = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(outerContext, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
