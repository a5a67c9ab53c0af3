package app;

import app.supply.ComponentMarker;

import scopes.ScopedComponent;

/**
 * Abstract type that combines the scoped-component and fragment-level interfaces listed.
 */
public abstract class FragmentBase implements ScopedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {}
