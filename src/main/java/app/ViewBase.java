package app;

import app.supply.ComponentMarker;
import app.ui.OfflineDialogFragment_GeneratedInjector;
import app.wallpapers.unicorn.view.favorites.FavoritesCompatInjector;
import app.wallpapers.unicorn.view.favorites.FavoritesFragmentInjector;
import app.wallpapers.unicorn.view.home.HomeCompatFragmentInjector;
import app.wallpapers.unicorn.view.home.HomeFragmentInjector;
import app.wallpapers.unicorn.view.memory_game.MemoryGameComponent;
import app.wallpapers.unicorn.view.my_gallery.GalleryComponent;
import app.wallpapers.unicorn.view.my_gallery.GalleryFragmentComponent;
import app.wallpapers.unicorn.view.set_wallpaper.SetWallpaperInjector;
import app.wallpapers.unicorn.view.settings.SettingsInjector;
import app.wallpapers.unicorn.view.wallpaper.WallpaperComponent;
import app.wallpapers.unicorn.view.wallpaper.WallpaperFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ViewBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, OfflineDialogFragment_GeneratedInjector,
        HomeFragmentInjector, HomeCompatFragmentInjector, MemoryGameComponent, SettingsInjector,
        FavoritesFragmentInjector, FavoritesCompatInjector, GalleryComponent, GalleryFragmentComponent, SetWallpaperInjector,
        WallpaperComponent, WallpaperFragmentInjector, ComponentMarker {}
