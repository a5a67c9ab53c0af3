/*
 * Runs the game-state collection while the fragment is started, cancelling on stop and restarting
 * afterwards.
 */
package app.wallpapers.unicorn.view.memory_game

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectGameState(fragment: MemoryGameFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGameStateFlow(fragment)
    }
}
