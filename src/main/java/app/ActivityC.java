/*
 * Declares the activity-level injection component as one abstract type: it joins the injector
 * interfaces of the base, main and welcome activities with Hilt's activity component, its
 * view-model and fragment-builder entry points, and GeneratedComponent.
 */
package app;

import app.wallpapers.unicorn.view.activity.BaseActivityInjector;
import app.wallpapers.unicorn.view.activity.MainActivityInjector;
import app.wallpapers.unicorn.welcome.WelcomeActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ActivityC implements BaseActivityInjector, MainActivityInjector, WelcomeActivityInjector,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
