package app.wallpapers.unicorn.welcome;

/**
 * HiltWelcomeActivity casts generatedComponent() to this and calls it once per activity instance.
 */
public interface WelcomeActivityInjector {
    void injectActivity(WelcomeActivity activity);
}
