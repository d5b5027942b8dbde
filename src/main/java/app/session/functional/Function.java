package app.session.functional;

/**
 * Single-method mapping from T to R.
 */
public interface Function<T, R> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t);

}
