/*
 * Click handler whose tag fixes the types of first and second. Tag 0 treats them as a CardEntity
 * and a MemoryBoardAdapter, and any other tag as a BaseImageViewHolder and a WallpaperEntity.
 */
package app.wallpapers.unicorn.view.memory_game;

import android.view.View;

import app.wallpapers.unicorn.view.view_holders.BaseImageViewHolder;
import wallpaper.WallpaperEntity;

public final class CardClickListener implements View.OnClickListener {

    public final int tag;
    public final Object first, second;

    public CardClickListener(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
                CardEntity card = (CardEntity) this.first;
                // A tap reaches the adapter's card callback only when the card's flipped and
                // matched flags are both false and the adapter's flipping check returns true. Any
                // other tap is ignored.
                if (!card.isFlipped()) {
                    if (!card.isMatched()) {
                        if (((MemoryBoardAdapter) this.second).isCardFlippingAllowed().invoke().booleanValue()) {
                            ((MemoryBoardAdapter) this.second).getCardClickListener().invoke(card);
                        }
                    }
                }
                break;
            // A value of the wrong type in first or second fails its cast with ClassCastException.
            default:
                ((BaseImageViewHolder) this.first).onToggleBottomActions((WallpaperEntity) this.second);
        }
    }
}
