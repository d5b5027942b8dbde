package app.session.functional;

/**
 * Single-method callback that takes a value and returns nothing.
 */
public interface Consumer<T> {
    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t);
}
