/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class EmptyCallbackK {
    public static final EmptyCallbackK INSTANCE = new EmptyCallbackK();
}
