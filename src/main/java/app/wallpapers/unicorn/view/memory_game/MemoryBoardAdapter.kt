/*
 * Shows the memory-game board in a RecyclerView. DiffUtil matches cards by id and rebinds those
 * whose contents changed. Each bind sets the visible side from the card's flipped and matched
 * flags, then plays a quarter turn that ends by snapping to the final side. Taps are passed on
 * only for face-down cards, and only while the game allows flipping.
 */
package app.wallpapers.unicorn.view.memory_game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardFlipBinding
import app.res2.Layouts

/**
 * Адаптер, который показывает
 * список CardEntity в RecyclerView, при клике вызывая [cardClickListener].
 */
class MemoryBoardAdapter(
    val cardClickListener: (CardEntity) -> Unit,
    val isCardFlippingAllowed: () -> Boolean
) : ListAdapter<CardEntity, MemoryBoardAdapter.CardViewHolder>(DiffCallback) {

    companion object {
        /**
         * Cards with the same id are treated as the same slot. A change in any other field, for
         * example isFlipped going from false to true, counts as changed content and makes
         * onBindViewHolder run again for that position.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<CardEntity>() {
            override fun areItemsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.item_card, parent, false)
        val binding = CardFlipBinding.bind(view)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = getItem(position)
        holder.bindCard(card)
    }

    inner class CardViewHolder(val binding: CardFlipBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCard(card: CardEntity) {
            // Цвет/картинка
            binding.cardFrontImg.isVisible = card.isFlipped || card.isMatched
            binding.cardFrontImg.setImageResource(card.imageRes)
            binding.cardBackImg.isVisible = !card.isFlipped && !card.isMatched

            // Both branches turn the card to 90 degrees over 300 ms, where it is edge-on. The end
            // action then sets the final visibility and resets rotation to 0, so the flip appears
            // to finish facing the viewer.
            if (card.isFlipped || card.isMatched) {
                // «Повернуть» к передней стороне
                binding.cardView.animate()
                    .rotationY(90f)
                    .setDuration(300)
                    .withEndAction {
                        showCardFront(this)
                    }
                    .start()
            } else {
                // «Повернуть» обратно к задней стороне
                binding.cardView.animate()
                    .rotationY(90f)
                    .setDuration(300)
                    .withEndAction {
                        // Меняем visible/hidden сторонки
                        showCardBack(this)
                    }
                    .start()
            }

            // Клик по карточке
            binding.root.setOnClickListener {
                // Face-up and matched cards ignore clicks. The game state is checked at click
                // time, so the state when tapped decides whether a flip is accepted.
                if (!card.isFlipped && !card.isMatched && isCardFlippingAllowed()) {
                    // The card passed on is the one captured at the last bind; a newer list
                    // reaches this listener only after DiffUtil rebinds the holder.
                    cardClickListener(card)
                }
            }
        }
    }

    /**
     * Runs as the end action of a face-up bind. It hides the back, shows the front and levels the
     * card.
     */
    private fun showCardFront(holder: CardViewHolder): Any {
        holder.binding.cardBackImg.isVisible = false
        holder.binding.cardFrontImg.isVisible = true
        // Убираем сдвиг, чтобы она выглядела «ровно»
        holder.binding.cardView.rotationY = 0f
        return Unit
    }

    private fun showCardBack(holder: CardViewHolder) {
        holder.binding.cardFrontImg.isVisible = false
        holder.binding.cardBackImg.isVisible = true
        holder.binding.cardView.rotationY = 0f
    }
}
