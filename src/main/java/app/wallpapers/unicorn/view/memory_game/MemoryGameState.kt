/*
 * Game phases emitted by the view model. Every phase except Waiting carries the current board, and
 * Win also carries the number of moves.
 */
package app.wallpapers.unicorn.view.memory_game

// Состояния GameState
sealed class MemoryGameState {
    data object Waiting : MemoryGameState()

    data class Playing(
        val board: List<CardEntity>
    ) : MemoryGameState()

    data class Checking(
        val board: List<CardEntity>
    ) : MemoryGameState()

    data class Win(
        val board: List<CardEntity>,
        val moveCount: Int
    ) : MemoryGameState()
}
