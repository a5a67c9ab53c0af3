/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class EmptyCallbackE {
    public static final EmptyCallbackE INSTANCE = new EmptyCallbackE();
}
