/*
 * Hosts the memory game: it renders the board in a grid and reacts to each game state the view
 * model emits while the view exists. Card taps and the restart button call into the view model,
 * which emits new states. The collector turns Playing into a board update, Win into the end-game
 * card and Waiting into an empty board.
 */
package app.wallpapers.unicorn.view.memory_game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.core.custom.extensions.setGone
import app.core.custom.extensions.setOnClickAction
import app.core.custom.extensions.setVisible
import app.core.custom.extensions.setupEnterTransition
import app.core.custom.extensions.setupExitTransition
import app.core.custom.extensions.setupReenterTransition
import app.core.custom.extensions.setupReturnTransition
import app.res2.Strings
import app.ui.binding.MemoryGameBinding
import app.ui.state.NavDestination
import app.wallpapers.viewmodel.SharedViewModel
import kotlinx.coroutines.launch

class MemoryGameFragment : MemoryGameFragmentBase() {

    /**
     * Activity-scoped, so the game state survives recreation of this fragment and is shared with
     * anything else in the same activity that uses this view model.
     */
    internal val viewModel: MemoryGameViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private lateinit var binding: MemoryGameBinding
    private lateinit var adapter: MemoryBoardAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are configured in onCreate, before the view exists, so they are already in
        // place for the first enter animation.
        setupEnterTransition()
        setupExitTransition()
        setupReenterTransition()
        setupReturnTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemoryGameBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedViewModel.handleFragment(NavDestination.MemoryGameDestination.INSTANCE)

        // Makes the transition framework animate the whole layout as one unit instead of its
        // separate children.
        binding.root.isTransitionGroup = true

        // 1. Настраиваем адаптер
        adapter = MemoryBoardAdapter(
            cardClickListener = { card ->
                viewModel.flipCard(card)
            },
            isCardFlippingAllowed = {
                 val current = viewModel.gameState.value
                 viewModel.isCardFlippingAllowed(current)
            }
        )

        // 2. Настраиваем RecyclerView
        binding.recyclerView.apply {
            // The adapter's flip check reads the view model's current game state at each tap, so
            // every tap is judged against the state at that moment.
            adapter = this@MemoryGameFragment.adapter
            // The column count is taken from MemoryGameViewModel.COLUMNS_COUNT, so the grid and
            // the game read the same constant.
            layoutManager = GridLayoutManager(requireContext(), MemoryGameViewModel.COLUMNS_COUNT)
        }

        // 3. Подписываемся на состояние игры
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope and stops when the view is destroyed.
            // Checking changes nothing and Win only shows the end-game card, so in both the board
            // keeps the last list submitted while Playing.
            viewModel.gameState.collect { state ->
                when (state) {
                    is MemoryGameState.Playing -> {
                        // Показываем доску
                        adapter.submitList(state.board)
                        hideEndGameCard()
                    }

                    is MemoryGameState.Checking -> {
                        // Во время проверки UI не меняется
                    }

                    is MemoryGameState.Win -> {
                        // Показываем табло с количеством ходов
                        showMoveCountEndGame(state.moveCount)
                    }

                    MemoryGameState.Waiting -> {
                        // Скроем эндгейм, засетим пустой адаптер.
                        hideEndGameCard()
                        adapter.submitList(emptyList())
                    }
                }
            }
        }
        // 4. При клике на кнопку «Новая игра»
        binding.btnRestartGame.setOnClickAction {
            viewModel.startNewGame()
        }

        // Holds the enter transition until the first pre-draw, when the grid has been laid out, so
        // the animation starts from real positions.
        postponeEnterTransition()
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    private fun hideEndGameCard() {
        binding.endGameCard.setGone()
    }

    /**
     * Показываем “табло” с количеством ходов
     * и кнопку новой игры
     */
    private fun showMoveCountEndGame(moves: Int) {
        binding.apply {
            engGameCountTxt.text =
                getString(Strings.memoryGameMoveCount, moves.toString())
            endGameCard.setVisible()
        }
    }

}
