/*
 * Empty marker interface; HiltFavoritesFragment.inject casts its generated component to this type.
 */
package app.wallpapers.unicorn.view.favorites;

public interface FavoritesFragmentInjector {
}
