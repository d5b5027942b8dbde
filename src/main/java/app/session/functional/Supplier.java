package app.session.functional;

/**
 * Single-method source of a value with no input.
 */
public interface Supplier<T> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    T get();
}
