/*
 * Exercises MemoryGameViewModel's pairing rules directly, with no UI: a mismatched pair turns back
 * face down, while a matching pair stays face up and is marked matched. flip() idles the main
 * looper for one second after each flip, so any delayed turn-back has run before the next step.
 */
package app.wallpapers.unicorn.view.memory_game

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemoryGameViewModelTest {
    /**
     * The test reads board() straight after construction, so it relies on the view model dealing a
     * board without any further call.
     */
    private val vm = MemoryGameViewModel()

    /**
     * Maps every state to its cards, with Waiting giving an empty list, so the tests can read the
     * board without casting.
     */
    private fun board() = when (val state = vm.gameState.value) {
        is MemoryGameState.Playing -> state.board
        is MemoryGameState.Checking -> state.board
        is MemoryGameState.Win -> state.board
        MemoryGameState.Waiting -> emptyList()
    }

    private fun flip(card: CardEntity) {
        vm.flipCard(card)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aMatchingPairStaysUpAndAMismatchTurnsBack() {
        val cards = board()
        val first = cards[0]
        // Picking a card with a different pairId guarantees a mismatch.
        val other = cards.first { it.pairId != first.pairId }
        flip(first)
        flip(other)
        // The whole board is checked, so a mismatch must leave no card up or matched.
        assertTrue(board().none { it.isFlipped || it.isMatched })

        val partner = cards.first { it.pairId == first.pairId && it.id != first.id }
        flip(first)
        flip(partner)
        val pair = board().filter { it.pairId == first.pairId }
        assertTrue(pair.all { it.isMatched && it.isFlipped })
        // Exactly 2 matched cards means only this pair was marked.
        assertEquals(2, board().count { it.isMatched })
    }
}
