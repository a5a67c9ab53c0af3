/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class EmptyCallbackA {
    public static final EmptyCallbackA INSTANCE = new EmptyCallbackA();
}
