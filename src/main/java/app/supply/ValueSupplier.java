package app.supply;

/**
 * Generic source of a value of type T, produced on demand.
 */
public interface ValueSupplier<T> {
    /**
     * Returns the value; null handling depends on the implementation.
     */
    T get();
}
