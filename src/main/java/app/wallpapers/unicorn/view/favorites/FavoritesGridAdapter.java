package app.wallpapers.unicorn.view.favorites;

import app.wallpapers.unicorn.view.adapters.GridAdapter;
import app.wallpapers.viewmodel.SharedViewModel;

import kotlinx.coroutines.flow.L_2;

/**
 * Grid adapter for the favorites screen; adds nothing to GridAdapter and passes all four arguments
 * through unchanged.
 */
public final class FavoritesGridAdapter extends GridAdapter {

    public FavoritesGridAdapter(ItemClickFunction onItemClick,
                                L_2 photos,
                                AdPoolEmptyFunction adPoolEmpty,
                                SharedViewModel sharedViewModel) {
        super(onItemClick, photos, adPoolEmpty, sharedViewModel);
    }

}
