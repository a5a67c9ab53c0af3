/*
 * Favorites grid adapter that adds no behavior: every argument goes straight to GridAdapter.
 */
package app.wallpapers.unicorn.view.favorites;

import app.wallpapers.unicorn.view.adapters.GridAdapter;
import app.wallpapers.viewmodel.SharedViewModel;

import ads.Ads;
import android.view.View;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.StateFlow;
import wallpaper.WallpaperEntity;

public final class FavoritesGridAdapter extends GridAdapter {

    /**
     * photos is a StateFlow of ad lists and adPoolEmpty a no-argument callback; both are forwarded
     * with the click callback and shared view model, in the same order.
     */
    public FavoritesGridAdapter(Function4<Boolean, WallpaperEntity, View, String, Unit> onItemClick,
                                StateFlow<List<Ads>> photos,
                                Function0<Unit> adPoolEmpty,
                                SharedViewModel sharedViewModel) {
        super(onItemClick, photos, adPoolEmpty, sharedViewModel);
    }

}
