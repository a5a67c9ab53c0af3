package app;

import app.supply.ComponentMarker;

/**
 * Abstract type that combines the one lifecycle interface listed with ComponentMarker.
 */
public abstract class ReceiverBase implements dagger.hilt.android.internal.lifecycle.b_2.c_2, ComponentMarker {}
