package app.wallpapers.unicorn.view.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltWallpaperFragment extends WallpaperDetailFragment {
    private boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Returns null while detached, unless FragmentGetContextFix.isFragmentGetContextFixDisabled turned the fix off at first init. In that
        // case the cached wrapper is returned even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initCompatComponentContext();
        return this.componentContext;
    }

    private ContextWrapper componentContext;

    public final void initCompatComponentContext() {
        // The wrapper is built only once per instance. That is why onAttach(Activity) checks that
        // a later attach uses the same activity.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initCompatComponentContext();
        injectFragment();
    }

    private boolean injected = false;

    @Override
    public final void injectFragment() {
        // The flag makes repeated attach calls run the casts only once.
        if (!this.injected) {
            this.injected = true;
            // nothing is injected into this fragment; only the component and fragment types are checked
            WallpaperFragmentInjector injector = (WallpaperFragmentInjector) generatedComponent();
            WallpaperFragment fragment = (WallpaperFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when a wrapper already exists for a different activity, as happens when a retained
        // fragment is attached again.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initCompatComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new context wrapper from the inflater, not the cached componentContext, and
        // clones the inflater with it.
        ContextWrapper componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this);
        LayoutInflater cloneInContext = inflater.cloneInContext(componentContext);
        return cloneInContext;
    }
}
