/*
 * Runnable that holds a CardViewHolder and a tag and, when run, passes the holder to one of
 * CardViewHolder's two static display methods. It keeps no other state, so running it again
 * repeats the same call.
 */
package app.wallpapers.unicorn.view.memory_game;

public final class GameRunnable implements Runnable {

    public final int tag;
    public final MemoryBoardAdapter.CardViewHolder holder;

    public GameRunnable(MemoryBoardAdapter.CardViewHolder holder, int tag) {
        this.tag = tag;
        this.holder = holder;
    }

    // Tag 0 shows the card's front, any other tag its back.
    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                MemoryBoardAdapter.CardViewHolder.showCardFront(holder);
                break;
            }
            default: {
                MemoryBoardAdapter.CardViewHolder.showCardBack(holder);
                break;
            }
        }
    }
}
