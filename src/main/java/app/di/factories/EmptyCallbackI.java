/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class EmptyCallbackI {
    public static final EmptyCallbackI INSTANCE = new EmptyCallbackI();
}
