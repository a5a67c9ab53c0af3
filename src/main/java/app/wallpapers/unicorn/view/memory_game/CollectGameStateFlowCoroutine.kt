/*
 * Passes each emitted game state to renderGameState, dropping an unfinished collector block when a
 * newer state arrives.
 */
package app.wallpapers.unicorn.view.memory_game

import kotlinx.coroutines.flow.collectLatest

suspend fun collectGameStateFlow(fragment: MemoryGameFragment) {
    fragment.viewModel
            .gameState
            .collectLatest {
                renderGameState(fragment, it)
            }
}
