/*
 * A tutorial state that stores a SeenState and a TutorialItem, which the constructor always leaves
 * null. Ready is its one nested subclass and only forwards the state.
 */
package app.wallpapers.unicorn.view.wallpaper;

import tutorial.SeenState;

public abstract class TutorialState {

    private SeenState state;
    private TutorialItem tutorialItem;

    public static final class Ready extends TutorialState {
        public Ready(SeenState state) {
            super(state);
        }
    }

    public TutorialState(SeenState state) {
        this.state = state;
        this.tutorialItem = null;
    }
}
