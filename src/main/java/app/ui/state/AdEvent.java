/*
 * Defines the event values for ad and image counts. Two events carry an int count and compare by
 * it, and a reset event carries nothing. Every event has value equality, so two events built from
 * the same count are equal and hash alike.
 */
package app.ui.state;

public abstract class AdEvent {
    /**
     * count has no getter, so outside code can observe it only through equals, hashCode and
     * toString. toString drops the Event suffix; for example, new OnAdsCountEvent(3) prints
     * OnAdsCount(count=3).
     */
    public static final class OnAdsCountEvent extends AdEvent {
        private final int count;

        public OnAdsCountEvent(int count) {
            this.count = count;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnAdsCountEvent)) {
                return false;
            }
            OnAdsCountEvent other = (OnAdsCountEvent) o;
            return count == other.count;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(count);
        }

        @Override
        public final String toString() {
            return "OnAdsCount(count=" + count + ")";
        }
    }

    public static final class OnImageCountEvent extends AdEvent {
        private final int count;

        public OnImageCountEvent(int count) {
            this.count = count;
        }

        public final int getCount() {
            return count;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnImageCountEvent)) {
                return false;
            }
            OnImageCountEvent other = (OnImageCountEvent) o;
            return count == other.count;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(count);
        }

        @Override
        public final String toString() {
            return "OnImageCount(count=" + count + ")";
        }
    }

    /**
     * Every ResetEvent equals every other, so comparing against INSTANCE works even if a second
     * instance is built with the implicit public constructor. hashCode returns a fixed constant to
     * match that equality.
     */
    public static final class ResetEvent extends AdEvent {
        public static final ResetEvent INSTANCE = new ResetEvent();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetEvent)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1800578454;
        }

        @Override
        public final String toString() {
            return "Reset";
        }
    }
}
