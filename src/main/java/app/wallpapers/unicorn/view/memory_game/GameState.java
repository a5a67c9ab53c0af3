/*
 * Game states as two data-free singleton subclasses, Checking and Idle. Each equals any instance
 * of its own class, hashes to a fixed per-class constant and prints its simple name.
 */
package app.wallpapers.unicorn.view.memory_game;

public abstract class GameState {
    public static final class Checking extends GameState {
        /**
         * The implicit public constructor can still make more instances, so compare states with
         * equals or instanceof, not by reference.
         */
        public static final Checking INSTANCE = new Checking();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof Checking;
        }

        @Override
        public final int hashCode() {
            return -1003347868;
        }

        @Override
        public final String toString() {
            return "Checking";
        }
    }

    public static final class Idle extends GameState {
        public static final Idle INSTANCE = new Idle();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof Idle;
        }

        @Override
        public final int hashCode() {
            return -534315170;
        }

        @Override
        public final String toString() {
            return "Idle";
        }
    }
}
