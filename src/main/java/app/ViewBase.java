package app;

import app.supply.ComponentMarker;
import app.ui.OfflineDialogFragment_GeneratedInjector;
import app.wallpapers.unicorn.view.home.HomeCompatFragmentInjector;
import app.wallpapers.unicorn.view.home.HomeFragmentInjector;
import app.wallpapers.unicorn.view.memory_game.MemoryGameComponent;
import app.wallpapers.unicorn.view.settings.SettingsInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ViewBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, OfflineDialogFragment_GeneratedInjector,
        HomeFragmentInjector, HomeCompatFragmentInjector, MemoryGameComponent, SettingsInjector, ComponentMarker {}
