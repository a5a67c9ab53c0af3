/*
 * Empty marker interface; HiltHomeFragmentCompat.inject casts its generated component to this
 * type.
 */
package app.wallpapers.unicorn.view.home;

public interface HomeCompatFragmentInjector {
}
