package app;

import app.wallpapers.unicorn.view.activity.BaseActivityInjector;
import app.wallpapers.unicorn.view.activity.MainActivityInjector;
import app.wallpapers.unicorn.welcome.WelcomeActivityInjector;

import app.supply.ComponentMarker;

/**
 * Abstract type that merges the activity injector interfaces listed, so one type declares all
 * their inject methods.
 */
public abstract class ActivityBase implements BaseActivityInjector, MainActivityInjector, WelcomeActivityInjector,
        dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker {}
