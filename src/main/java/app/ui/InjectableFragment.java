package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.i_2;
import androidx.lifecycle.V_2;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

import app.supply.ValueSupplier;
import app.util.Preconditions;
import fragment.flags.FragmentContextFixFlag;

/**
 * Fragment base that takes its context and layout inflater from its generated component.
 *
 * <p>getContext() returns null while no context is attached, unless the context fix is disabled.
 */
public abstract class InjectableFragment extends i_2 implements ValueSupplier {
    /**
     * Guards the one-time creation of componentManager in get(). The field is volatile so a thread
     * skipping the lock still sees a fully built manager.
     */
    private final Object componentManagerLock = new Object();
    private volatile f_2 componentManager;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The injected flag makes this block run only once, even when both onAttach overloads are
        // called for the same attach.
        if (!injected) {
            injected = true;
            OfflineDialogFragment_GeneratedInjector injector = (OfflineDialogFragment_GeneratedInjector) get();
            OfflineDialogFragment fragment = (OfflineDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A later attach must come from the same context the wrapper was first built from. The
        // message states that retained Hilt fragments are not supported.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            OfflineDialogFragment_GeneratedInjector injector = (OfflineDialogFragment_GeneratedInjector) get();
            OfflineDialogFragment fragment = (OfflineDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object get() {
        // Double-checked locking: the unlocked read avoids taking the lock once the manager
        // exists, and the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    public final void initComponentContext() {
        // The wrapper is built only once, so later attaches reuse the first one.
        if (componentContext == null) {
            componentContext = new h_2(super.getContext(), this);
            disableGetContextFix = FragmentContextFixFlag.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null rather than a stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final V_2.c_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, so the base inflater from super is left
        // unchanged.
        return baseLayoutInflater.cloneInContext(new h_2(baseLayoutInflater, this));
    }
}
