/*
 * Defines welcome state values. The only subclass here, IdleState, is a singleton whose equals
 * accepts any IdleState, whose hashCode is a fixed constant and whose toString is Idle.
 */
package app.ui.state;

public abstract class WelcomeState {
    public static final class IdleState extends WelcomeState {
        public static final IdleState INSTANCE = new IdleState();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IdleState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 14156280;
        }

        @Override
        public final String toString() {
            return "Idle";
        }
    }
}
