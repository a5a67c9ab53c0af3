/*
 * Models three overlay states as nested final subclasses, Dimmed, Hidden and Visible, each with a
 * shared INSTANCE. Equality goes by subclass alone. hashCode returns a fixed constant per subclass
 * and toString returns the subclass name, so any two objects of the same subclass behave as one
 * value.
 */
package app.ui.state;

public abstract class OverlayVisibility {

    public static final class Dimmed extends OverlayVisibility {
        public static final Dimmed INSTANCE = new Dimmed();

        /**
         * Any Dimmed equals any other, matching the constant hash code; null fails the instanceof
         * test.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Dimmed;
        }

        @Override
        public final int hashCode() {
            return 1978995352;
        }

        public final String toString() {
            return "Dimmed";
        }

    }

    public static final class Hidden extends OverlayVisibility {
        public static final Hidden INSTANCE = new Hidden();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Hidden;
        }

        @Override
        public final int hashCode() {
            return 2093235198;
        }

        public final String toString() {
            return "Hidden";
        }

    }

    public static final class Visible extends OverlayVisibility {
        public static final Visible INSTANCE = new Visible();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Visible;
        }

        @Override
        public final int hashCode() {
            return 19930270;
        }

        @Override
        public final String toString() {
            return "Visible";
        }

    }
}
