/*
 * Final class with one eagerly created shared instance and no state.
 */
package app.di.factories;

public final class ButtonClickListener {
    public static final ButtonClickListener INSTANCE = new ButtonClickListener();
}
