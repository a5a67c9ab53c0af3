/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class EmptyCallbackG {
    public static final EmptyCallbackG INSTANCE = new EmptyCallbackG();
}
