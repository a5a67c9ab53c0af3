/*
 * Keeps the application component in an ApplicationComponentManager that builds it through the
 * supplier below; onCreate casts that component to ApplicationInjector and injects this
 * application at most once.
 */
package app;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Base for MyApplication. generatedComponent() returns the one application component, and onCreate injects the
 * application before calling super.onCreate.
 */
public abstract class InjectableApplication extends MultiDexApplication implements GeneratedComponentManager {

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public AppComponentImpl get() {
              // The builder gets an ApplicationContextModule wrapping this application, giving the
              // component the application context.
              AppComponentBuilder builder = new AppComponentBuilder();
              builder.applicationContextModule(new ApplicationContextModule(InjectableApplication.this));
              return builder.build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Guards against a second injection if onCreate runs again on the same instance.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injects the application once, before the framework callbacks run.
    if (!injected) {
        // Set before inject runs; the cast that follows requires this object to be a
        // MyApplication.
        injected = true;
        ((ApplicationInjector) componentManager.generatedComponent()).inject((MyApplication) this);
      }
      // Called after injection, so injected fields are already set when the superclass onCreate
      // runs.
      super.onCreate();
    }
}
