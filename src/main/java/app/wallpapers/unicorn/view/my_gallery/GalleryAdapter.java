package app.wallpapers.unicorn.view.my_gallery;

import kotlinx.coroutines.flow.L_2;

import app.ui.state.AdapterCallback;
import app.wallpapers.unicorn.view.adapters.InlineAdapter;
import app.wallpapers.unicorn.view.favorites.AdPoolEmptyFunction;
import app.wallpapers.viewmodel.SharedViewModel;

/**
 * Adds nothing to InlineAdapter. All four dependencies pass through unchanged, so any behaviour
 * change belongs in the base.
 */
public final class GalleryAdapter extends InlineAdapter {

    public GalleryAdapter(AdapterCallback callback, L_2 sharedFlow, AdPoolEmptyFunction adPool, SharedViewModel sharedViewModel) {
        super(callback, sharedFlow, adPool, sharedViewModel);
    }
}
