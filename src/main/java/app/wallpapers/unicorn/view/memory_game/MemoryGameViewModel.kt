/*
 * Runs a pairs memory game. startNewGame deals six shuffled image pairs. flipCard turns cards up,
 * and on the second card it launches a coroutine that waits 600 ms and then either marks the pair
 * matched or turns both cards back. gameState carries the board to the UI as Playing, Checking and
 * Win, while checkState stays Checking during a comparison and blocks further flips. After each
 * comparison, checkWinCondition decides whether the game is won.
 */
package app.wallpapers.unicorn.view.memory_game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.res2.Drawables
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MemoryGameViewModel : ViewModel() {
    private val _gameState = MutableStateFlow<MemoryGameState>(MemoryGameState.Waiting)
    val gameState: StateFlow<MemoryGameState> = _gameState

    private val _checkState = MutableStateFlow<GameState>(GameState.Idle.INSTANCE)
    val checkState: StateFlow<GameState> = _checkState

    /**
     * Cards turned up since the last comparison; it holds at most two and is cleared by the
     * comparison coroutine.
     */
    private var flippedCards: MutableList<CardEntity> = mutableListOf()
    /**
     * Counts compared pairs, not single flips; startNewGame resets it and Win reports it.
     */
    private var moveCount = 0

    private val imageResList =
        listOf(
            Drawables.card_00,
            Drawables.card_01,
            Drawables.card_02,
            Drawables.card_03,
            Drawables.card_04,
            Drawables.card_05,
            Drawables.card_06,
            Drawables.card_07,
            Drawables.card_08,
            Drawables.card_09,
            Drawables.card_10,
            Drawables.card_11,
            Drawables.card_12,
            Drawables.card_13,
            Drawables.card_14,
            Drawables.card_15,
            Drawables.card_16,
            Drawables.card_17,
            Drawables.card_18,
            Drawables.card_19,
            Drawables.card_20,
            Drawables.card_21,
            Drawables.card_22,
            Drawables.card_23,
            Drawables.card_24,
            Drawables.card_25
        )

    init {
        startNewGame()
    }

    /**
     * Switches to Win only from Playing, and only once every card on the board is matched.
     */
    private fun checkWinCondition() {
        val state = _gameState.value
        if (state is MemoryGameState.Playing) {
            val board = state.board
            if (board.all { it.isMatched }) {
                _gameState.value = MemoryGameState.Win(board, moveCount)
            }
        }
    }

    fun flipCard(card: CardEntity) {
        val state = _gameState.value

        // A flip is ignored unless a game is on, no comparison is running and fewer than two cards
        // are up.
        if (state is MemoryGameState.Playing &&
            _checkState.value !is GameState.Checking &&
            flippedCards.size < 2
        ) {
            val updatedBoard =
                state.board.map { if (it.id == card.id) CardEntity.copy(it, true, KEEP_MATCHED) else it }
            _gameState.value = MemoryGameState.Playing(updatedBoard)

            flippedCards.add(card)

            // The second card starts the comparison; for example, cards with ids 4 and 5 share
            // pairId 2 and will match.
            if (flippedCards.size == 2) {
                _checkState.value = GameState.Checking.INSTANCE
                moveCount++

                viewModelScope.launch {
                    // Takes the board that already shows both cards up; if the game has left
                    // Playing, the coroutine stops here.
                    val currentState = (_gameState.value as? MemoryGameState.Playing)?.board ?: return@launch
                    val firstCard = flippedCards[0]
                    val secondCard = flippedCards[1]

                    // Checking is not Playing, so flipCard rejects input during the delay, while
                    // the UI keeps the last board it drew.
                    _gameState.value = MemoryGameState.Checking(board = currentState)

                    delay(600)

                    // Создаем новое состояние доски
                    val newState =
                        if (firstCard.pairId == secondCard.pairId) {
                            // Пара найдена - исчезает
                            currentState.map { card ->
                                when (card.pairId) {
                                    // Every card with the found pairId, which is exactly the two
                                    // dealt for it, gets true with the KEEP_FLIPPED mask.
                                    firstCard.pairId -> CardEntity.copy(card, true, KEEP_FLIPPED)
                                    else -> card
                                }
                            }
                        } else {
                            // Пара не найдена - переворачиваем
                            currentState.map { card ->
                                when (card.id) {
                                    // On a miss, only the two compared cards are turned face down
                                    // again.
                                    firstCard.id, secondCard.id -> CardEntity.copy(card, false, KEEP_MATCHED)
                                    else -> card
                                }
                            }
                        }

                    // Обновляем состояние
                    _gameState.value = MemoryGameState.Playing(newState)
                    // These resets come after the new board is published, and until then
                    // checkState keeps new flips out.
                    flippedCards.clear()
                    _checkState.value = GameState.Idle.INSTANCE

                    checkWinCondition()
                }
            }
        }
    }

    /** Cards may be flipped while a game is on and no pair is being compared. */
    fun isCardFlippingAllowed(state: MemoryGameState): Boolean =
        state is MemoryGameState.Playing && _checkState.value !is GameState.Checking

    fun startNewGame() {
        moveCount = 0
        // Picks 6 of the 26 images at random, and each becomes a pair: 12 cards in all, where
        // pairId 2 yields ids 4 and 5.
        val selectedPairs = imageResList.shuffled().take(6)
        val cards =
            selectedPairs.flatMapIndexed { pairId, imageRes ->
                listOf(
                    CardEntity(pairId * 2, pairId, imageRes),
                    CardEntity(pairId * 2 + 1, pairId, imageRes)
                )
            }
        // Fisher-Yates shuffle of the dealt cards
        val shuffledCards = cards.toMutableList()
        for (i in shuffledCards.lastIndex downTo 1) {
            // j may equal i, leaving the card in place, so every order stays equally likely.
            val j = (0..i).random()
            // Swap idiom: the value at j is read first, then also stores the value at i into j,
            // and the read value lands at i.
            shuffledCards[i] = shuffledCards[j].also { shuffledCards[j] = shuffledCards[i] }
        }
        _gameState.value = MemoryGameState.Playing(shuffledCards)
    }

    companion object {
        const val COLUMNS_COUNT = 3

        /** CardEntity.copy masks: keep the card's flipped or matched state (the other one is set). */
        private const val KEEP_FLIPPED = 8
        private const val KEEP_MATCHED = 16
        private const val ROWS_COUNT = 4
    }
}
