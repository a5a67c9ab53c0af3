package app.supply;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks each hand-written component as one, so Hilt's entry-point lookups accept it.
 */
public interface ComponentMarker extends GeneratedComponent {}
