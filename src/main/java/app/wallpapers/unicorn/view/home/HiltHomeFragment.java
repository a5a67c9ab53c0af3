package app.wallpapers.unicorn.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.V_2;

import checks.StateChecks;
import app.supply.ValueSupplier;
import contextfix.ContextFixChecker;

/**
 * Hilt base for the home fragment; it owns the lazily created component manager.
 */
public abstract class HiltHomeFragment extends androidx.fragment.app.j_2 implements ValueSupplier {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public HiltHomeFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    public HiltHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stops a retained fragment from being reattached to another activity with a stale
        // component context.
        StateChecks.check(this.componentContext == null || dagger.hilt.android.internal.managers.f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final Object get() {
        // Double-checked locking on a volatile field: at most one manager is built, and reads
        // after that take no lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    /**
     * The wrapper and flag are taken from the context present on first call, and are not updated
     * on later attaches.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            dagger.hilt.android.internal.managers.h_2 h = new dagger.hilt.android.internal.managers.h_2(super.getContext(), this);
            this.componentContext = h;
            this.disableGetContextFix = ContextFixChecker.isDisabled(super.getContext());
        }
    }

    public void inject() {
        // Injection runs once even though either onAttach overload may call it.
        if (!this.injected) {
            this.injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) get();
            HomeFragmentBase fragment = (HomeFragmentBase) this;
            injector.getClass();
        }
    }

    @Override
    public Context getContext() {
        // Behaves like the platform's null while detached unless the context fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final V_2.c_2 getDefaultViewModelProviderFactory() {
        // Routes default view model creation through Hilt's factory, which wraps the plain one.
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapper bound to this fragment.
        return localInflater.cloneInContext(new dagger.hilt.android.internal.managers.h_2(localInflater, this));
    }
}
