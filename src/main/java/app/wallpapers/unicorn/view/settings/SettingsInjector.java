/*
 * Declares the injection entry point that the settings fragment's generated component is cast to
 * on attach.
 */
package app.wallpapers.unicorn.view.settings;

public interface SettingsInjector {
    void inject(SettingsFragment settingsFragment);
}
