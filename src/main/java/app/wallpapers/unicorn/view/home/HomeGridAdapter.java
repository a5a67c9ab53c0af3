/*
 * Home grid adapter that forwards its click callback, inline ad pool, empty-pool callback and
 * shared view model unchanged to HomeAdapter and adds nothing else.
 */
package app.wallpapers.unicorn.view.home;

import app.wallpapers.unicorn.view.adapters.HomeAdapter;
import app.wallpapers.unicorn.view.favorites.AdPoolEmptyFunction;
import app.wallpapers.viewmodel.SharedViewModel;

import java.util.List;

import ads.Ads;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeGridAdapter extends HomeAdapter {

    /**
     * The callback types come from the favorites package.
     */
    public HomeGridAdapter(app.wallpapers.unicorn.view.favorites.ItemClickFunction onItemClick,
                           StateFlow<List<Ads>> inlineAdPool,
                           AdPoolEmptyFunction adPoolEmpty,
                           SharedViewModel sharedViewModel) {
        super(onItemClick, inlineAdPool, adPoolEmpty, sharedViewModel);
    }
}
