package app.wallpapers.unicorn.view.wallpaper;

public abstract class TutorialState {

    private g.a_2 state;
    private TutorialItem tutorialItem;

    public static final class Ready extends TutorialState {
        public Ready(g.a_2 state) {
            super(state);
        }
    }

    /**
     * Every state starts with no tutorial item, whatever the subclass.
     */
    public TutorialState(g.a_2 state) {
        this.state = state;
        this.tutorialItem = null;
    }
}
