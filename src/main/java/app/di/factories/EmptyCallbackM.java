/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class EmptyCallbackM {
    public static final EmptyCallbackM INSTANCE = new EmptyCallbackM();
}
