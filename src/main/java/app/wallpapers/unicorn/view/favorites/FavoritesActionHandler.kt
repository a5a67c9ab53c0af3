/*
 * Acts as one callback whose job depends on kind. Kind 0 fills a scroll-listener builder with
 * handlers for the favorites fragment, including new instances of this class with kinds 1 and 2.
 * Those two turn a scroll amount into an upward or downward scrolling state on the view model. Any
 * other kind flips a memory-game card.
 */
package app.wallpapers.unicorn.view.favorites

import app.wallpapers.unicorn.view.memory_game.CardEntity
import app.wallpapers.unicorn.view.memory_game.MemoryGameFragment
import androidx.fragment.app.Fragment
import scroll.ScrollDirection
import scroll.ScrollListenerConfigBuilder
import scroll.ScrollState

class FavoritesActionHandler(fragment: Fragment, private val kind: Int) : (Any?) -> Unit {
    private val fragment = fragment
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the value or fragment has another type.
                val builder = value as ScrollListenerConfigBuilder
                val favorites = fragment as FavoritesFragmentBase
                builder.clear()
                builder.onScrollUp(FavoritesActionHandler(favorites, 1))
                builder.onScrollDown(FavoritesActionHandler(favorites, 2))
                builder.onScrollChanged(FavoritesEventHandler(0, builder, favorites))
                builder.onIdle(FavoritesNavigationAction(favorites, 1))
            }
            // With kinds 1 and 2, value must be an Int, which is passed unchanged as the scroll
            // amount.
            1 -> (fragment as FavoritesFragmentBase).viewModel.updateScrollState(ScrollState.Scrolling(ScrollDirection.UP, value as Int))
            2 -> (fragment as FavoritesFragmentBase).viewModel.updateScrollState(ScrollState.Scrolling(ScrollDirection.DOWN, value as Int))
            else -> (fragment as MemoryGameFragment).viewModel.flipCard(value as CardEntity)
        }
    }
}
