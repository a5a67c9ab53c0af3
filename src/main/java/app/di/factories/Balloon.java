/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class Balloon {
    public static final Balloon INSTANCE = new Balloon();
}
