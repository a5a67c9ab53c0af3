/*
 * Contract through which the application component injects MyApplication.
 */
package app;

public interface ApplicationInjector {
    void inject(MyApplication myApplication);
}
