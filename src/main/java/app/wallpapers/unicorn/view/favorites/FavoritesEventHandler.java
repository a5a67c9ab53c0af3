package app.wallpapers.unicorn.view.favorites;

import app.wallpapers.unicorn.view.home.HomeFragmentBase;
import app.wallpapers.unicorn.view.my_gallery.MyGalleryFragment2;
import app.wallpapers.viewmodel.WallpaperViewModel;

import callbacks.ValueCallback;
import grid.GridEvent;
import grid.ListenerBinder;
import grid.ScrollDirection;
import logging.Logger;
import units.UnitValue;

import java.util.List;

import kotlinx.coroutines.k0_2;

/**
 * Callback with one argument that switches on caseIndex; receiver and target hold different types
 * per case and are cast without checks.
 */
public final class FavoritesEventHandler implements ValueCallback {

    public final int caseIndex;
    public final Object receiver;
    public final Object target;

    public FavoritesEventHandler(int caseIndex, Object receiver, Object target) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object p0) {
        int caseIndex = this.caseIndex;
        Object receiver = this.receiver;
        Object target = this.target;
        switch (caseIndex) {
            // Cases 0 to 2 do the same work for favorites, home and gallery fragments: wrap the
            // direction with the binder's id and dispatch it.
            case 0: {
                ScrollDirection direction = (ScrollDirection) p0;
                GridEvent.DirectionScroll event = new GridEvent.DirectionScroll(direction, ((ListenerBinder) receiver).getId());
                ((FavoritesFragmentBase) target).getViewModel().dispatch(event);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ScrollDirection direction = (ScrollDirection) p0;
                GridEvent.DirectionScroll event = new GridEvent.DirectionScroll(direction, ((ListenerBinder) receiver).getId());
                ((HomeFragmentBase) target).getViewModel().dispatch(event);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ScrollDirection direction = (ScrollDirection) p0;
                GridEvent.DirectionScroll event = new GridEvent.DirectionScroll(direction, ((ListenerBinder) receiver).getId());
                ((MyGalleryFragment2) target).getViewModel().dispatch(event);
                return UnitValue.INSTANCE;
            }
            // Every index above 2 treats receiver as the view model and p0 as a Long; a wrong type
            // fails with ClassCastException.
            default: {
                ((Long) p0).getClass();
                WallpaperViewModel viewModel = (WallpaperViewModel) receiver;
                Logger logger = WallpaperViewModel.getLogger(viewModel);
                ((List) target).size();
                logger.getClass();
                // refresh the source, then cancel any running swipe and ads jobs
                WallpaperViewModel.getWallpaperSource(viewModel).refresh();
                k0_2 swipeJob = WallpaperViewModel.getSwipeJob(viewModel);
                if (swipeJob != null) {
                    swipeJob.c(null);
                }
                k0_2 adsJob = WallpaperViewModel.getAdsJob(viewModel);
                if (adsJob != null) {
                    adsJob.c(null);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

}
