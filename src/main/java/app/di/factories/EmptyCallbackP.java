/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class EmptyCallbackP {
    public static final EmptyCallbackP INSTANCE = new EmptyCallbackP();
}
