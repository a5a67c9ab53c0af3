/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class EmptyCallbackN {
    public static final EmptyCallbackN INSTANCE = new EmptyCallbackN();
}
