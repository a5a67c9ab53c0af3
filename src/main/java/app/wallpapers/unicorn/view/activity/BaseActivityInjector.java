/*
 * Injection entry point the activity component must implement for the base main activity.
 */
package app.wallpapers.unicorn.view.activity;

public interface BaseActivityInjector {
    void injectActivity(BaseMainActivity activity);
}
