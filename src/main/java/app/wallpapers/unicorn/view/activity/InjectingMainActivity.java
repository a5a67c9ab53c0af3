/*
 * Replaces the base injection with one that injects the concrete main activity, guarded by its own
 * flag so it happens once.
 */
package app.wallpapers.unicorn.view.activity;

public abstract class InjectingMainActivity extends BaseMainActivity {
    private boolean injected = false;

    /**
     * This constructor and the base one each register a listener; both call this final override,
     * and the flag makes the second call a no-op.
     */
    public InjectingMainActivity() {
        addOnContextAvailableListener(new MainActivityInjectionListener(this));
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            MainActivityInjector injector = (MainActivityInjector) generatedComponent();
            injector.injectMainActivity((MainActivity)this);
        }
    }
}
