package app.wallpapers.unicorn.view.wallpaper;

import app.wallpapers.unicorn.view.adapters.FullScreenAdapter;
import app.wallpapers.unicorn.view.favorites.AdPoolEmptyFunction;
import app.wallpapers.viewmodel.SharedViewModel;
import kotlinx.coroutines.flow.L_2;

/**
 * Adds nothing to FullScreenAdapter; all four arguments pass to its constructor unchanged.
 */
public final class WallpaperAdapter extends FullScreenAdapter {

    public WallpaperAdapter(p.l_2 callbacks, L_2 data,
                            AdPoolEmptyFunction adPoolEmpty, SharedViewModel sharedViewModel) {
        super(callbacks, data, adPoolEmpty, sharedViewModel);
    }

}
