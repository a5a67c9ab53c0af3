package app.util;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * Container to ease passing around two objects around as one.
 *
 */
public final class Pair<F, S> {

    /**
     * Constructor for a Pair. Accepts null objects as parameters.
     *
     */
    public Pair(CharSequence first, Drawable second) {
        // Unchecked casts: the constructor only accepts a CharSequence and a Drawable, so F and S
        // must be supertypes of those. Any other type argument compiles, but it fails with
        // ClassCastException where a typed read of first or second happens, not here.
        this.first = (F) first;
        this.second = (S) second;
    }

    /**
     * Two pairs are equal when both of their elements are equal.
     *
     */
    @Override
    public final boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a null check. The
        // type arguments are erased, so only the element values are compared.
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair<?, ?> p = (Pair<?, ?>) o;
        // Objects.equals treats two null elements as equal. This matches hashCode, which counts
        // null as 0.
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    /**
     * XOR of both elements' hash codes, a null element counting as 0.
     *
     */
    @Override
    public final int hashCode() {
        // XOR gives pairs with the same two elements in swapped order the same hash. A pair whose
        // elements have equal hashes hashes to 0. For example, hashes 5 and 5 give 0, and 5 and 3
        // give 6.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    /**
     * Formats the pair as Pair{first second}.
     *
     */
    @Override
    public final String toString() {
        // A null element prints as "null". With first "a" and second null, this returns Pair{a
        // null}.
        return "Pair{" + first + " " + second + "}";
    }

    public final F first;

    public final S second;
}
