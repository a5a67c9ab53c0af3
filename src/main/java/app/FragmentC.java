/*
 * Declares the fragment-level injection component as one abstract type. It joins Hilt's
 * FragmentComponent with the injector and component interfaces of the favorites, home, memory
 * game, gallery, set-wallpaper, settings and wallpaper screens and the offline dialog, plus the
 * fragment view-model entry point.
 */
package app;

import app.wallpapers.unicorn.view.favorites.FavoritesCompatInjector;
import app.wallpapers.unicorn.view.favorites.FavoritesFragmentInjector;
import app.wallpapers.unicorn.view.home.HomeCompatFragmentInjector;
import app.wallpapers.unicorn.view.home.HomeFragmentInjector;
import app.wallpapers.unicorn.view.memory_game.MemoryGameComponent;
import app.wallpapers.unicorn.view.my_gallery.GalleryComponent;
import app.wallpapers.unicorn.view.my_gallery.GalleryFragmentComponent;
import app.wallpapers.unicorn.view.set_wallpaper.SetWallpaperInjector;
import app.wallpapers.unicorn.view.settings.SettingsInjector;
import app.wallpapers.unicorn.view.wallpaper.WallpaperFragmentInjector;
import app.wallpapers.unicorn.view.wallpaper.WallpaperComponent;

import dagger.hilt.internal.GeneratedComponent;
import app.ui.OfflineDialogFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A FragmentC instance can only be cast to an injector interface that appears in this list; the
 * class has no body, so every member comes from these interfaces.
 */
public abstract class FragmentC implements FragmentComponent, FavoritesFragmentInjector, FavoritesCompatInjector, HomeFragmentInjector, HomeCompatFragmentInjector, MemoryGameComponent, GalleryComponent, GalleryFragmentComponent, SetWallpaperInjector, SettingsInjector, WallpaperComponent, WallpaperFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, OfflineDialogFragment_GeneratedInjector, GeneratedComponent {}
