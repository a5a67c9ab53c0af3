/*
 * Maps game states to the fragment: a playing board hides the end card and goes to the adapter,
 * and a win shows the move count.
 */
package app.wallpapers.unicorn.view.memory_game

fun renderGameState(fragment: MemoryGameFragment, state: MemoryGameState) {
    when (state) {
        MemoryGameState.Waiting -> {}
        is MemoryGameState.Playing -> {
            fragment.hideEndGameCard()
            fragment.adapter.submitList(state.board)
        }

        is MemoryGameState.Checking -> {}
        is MemoryGameState.Win -> {
            fragment.showMoveCountEndGame(state.moveCount)
        }
    }
}
