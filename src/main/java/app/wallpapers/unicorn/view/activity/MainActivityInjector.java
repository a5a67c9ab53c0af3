/*
 * Injection entry point the activity component must implement to inject the concrete main
 * activity.
 */
package app.wallpapers.unicorn.view.activity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
