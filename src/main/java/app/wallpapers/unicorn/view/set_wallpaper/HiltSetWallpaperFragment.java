package app.wallpapers.unicorn.view.set_wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the set-wallpaper screen: gives the fragment a component context, a component from
 * generatedComponent() and one injection per instance.
 */
public abstract class HiltSetWallpaperFragment extends Fragment implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public HiltSetWallpaperFragment() {
        super();
    }

    public HiltSetWallpaperFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Called when the Fragment is attached to its parent Activity.
     *
     * <p>Hilt Fragments must not be attached to a different Activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the same activity; a different one fails the check
        // before anything is injected again.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        // The flag keeps injection to once even though both onAttach overloads can run for one
        // attach.
        if (!injected) {
            injected = true;
            ((SetWallpaperInjector) generatedComponent()).inject((SetWallpaperFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((SetWallpaperInjector) generatedComponent()).inject((SetWallpaperFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, so that later calls skip the lock and only the first caller builds the
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Initializes the context used by this Fragment and the flag that tells whether the
    // getContext fix is disabled.
    public final void initComponentContext() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context and with the fix enabled, behave like a plain Fragment and
        // return null; otherwise make sure the component context exists.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached when a base context exists or the fix is disabled, so the wrapper may wrap a
        // null base context.
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapper so views it inflates get a context tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
