/*
 * Function0 that acts on the fragment's view model, with the tag picking the action. Tag 0 calls
 * onCheckComplete and returns Unit; any other tag returns whether the current game state value is
 * Idle.
 */
package app.wallpapers.unicorn.view.memory_game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameStateCheck implements Function0<Object> {

    public final int tag;
    public final MemoryGameFragment fragment;

    public GameStateCheck(MemoryGameFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: {
                fragment.getViewModel().onCheckComplete();
                return Unit.INSTANCE;
            }
            default: {
                // A null state value fails instanceof and yields false, as Checking does.
                return (fragment.getViewModel().getGameState().getValue() instanceof GameState.Idle) ? true : false;
            }
        }
    }
}
