package app.wallpapers.unicorn.view.memory_game;

import core.Unit;
import functions.EmptyPoolCallback;

/**
 * Tag 0 tells the view model a check finished. Any other tag reports whether the game is Idle.
 */
public final class GameStateCheck implements EmptyPoolCallback {

    public final int theTag;
    public final MemoryGameFragment fragment;

    public GameStateCheck(MemoryGameFragment fragment, int theTag) {
        this.theTag = theTag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (theTag) {
            case 0: {
                fragment.getViewModel().onCheckComplete();
                return Unit.INSTANCE;
            }
            default: {
                // A null state value counts as not idle and yields false.
                return (fragment.getViewModel().getGameState().getValue() instanceof GameState.Idle) ? true : false;
            }
        }
    }
}
