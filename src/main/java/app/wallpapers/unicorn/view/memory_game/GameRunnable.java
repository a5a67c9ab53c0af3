package app.wallpapers.unicorn.view.memory_game;

/**
 * Deferred face change for one holder. It acts on whatever card the holder shows when it runs, not
 * when it was posted.
 */
public final class GameRunnable implements Runnable {

    public final int theTag;
    public final MemoryBoardAdapter.CardViewHolder v;

    public GameRunnable(MemoryBoardAdapter.CardViewHolder v, int theTag) {
        this.theTag = theTag;
        this.v = v;
    }

    // Tag 0 shows the card's front, any other tag its back.
    @Override
    public final void run() {
        switch (theTag) {
            case 0: {
                MemoryBoardAdapter.CardViewHolder.showCardFront(v);
                break;
            }
            default: {
                MemoryBoardAdapter.CardViewHolder.showCardBack(v);
                break;
            }
        }
    }
}
