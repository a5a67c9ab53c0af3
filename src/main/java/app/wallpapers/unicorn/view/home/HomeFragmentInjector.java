/*
 * Empty marker interface; HiltHomeFragment.inject casts its generated component to this type.
 */
package app.wallpapers.unicorn.view.home;

public interface HomeFragmentInjector {
}
