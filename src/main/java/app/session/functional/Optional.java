package app.session.functional;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Holds either a non-null value or nothing; null is the marker for the empty state.
 */
public final class Optional<T> {

    /**
     * Common instance for {@code empty()}.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    /**
     * If non-null, the value; if null, indicates no value is present
     */
    private final T value;

    /**
     * Constructs an instance with the described value.
     *
     * @param value the value to describe, {@code null} for the empty instance
     */
    private Optional(T value) {
        this.value = value;
    }

    /**
     * Returns an {@code Optional} describing the given non-{@code null}
     * value.
     *
     * @param value the value to describe, which must be non-{@code null}
     * @param <T> the type of the value
     * @return an {@code Optional} with the value present
     * @throws NullPointerException if value is {@code null}
     */
    public static <T> Optional<T> of(T value) {
        // Throws NullPointerException for null; use ofNullable when absence is allowed.
        return new Optional<>(Objects.requireNonNull(value));
    }

    /**
     * Returns an {@code Optional} describing the given value, if
     * non-{@code null}, otherwise returns an empty {@code Optional}.
     *
     * @param value the possibly-{@code null} value to describe
     * @param <T> the type of the value
     * @return an {@code Optional} with a present value if the specified value
     * is non-{@code null}, otherwise an empty {@code Optional}
     */
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    /**
     * Returns the shared empty {@code Optional} instance.
     *
     * @param <T> The type of the non-existent value
     * @return an empty {@code Optional}
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // The unchecked cast is sound because EMPTY holds no value of any type.
        Optional<T> t = (Optional<T>) EMPTY;
        return t;
    }

    /**
     * Indicates whether some other object is "equal to" this Optional. The
     * other object is considered equal if it is the same instance, or if it
     * is also an {@code Optional}, this instance has a value present and the
     * values are "equal to" each other via {@code equals()}.
     *
     * @param obj an object to be tested for equality
     * @return {@code true} if the other object is "equal to" this object
     * otherwise {@code false}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Optional)) {
            return false;
        }

        Optional<?> other = (Optional<?>) obj;
        // An empty Optional equals only itself by identity, so two distinct empty instances
        // compare unequal; in practice every empty comes from the shared EMPTY instance.
        if (isPresent()) {
            Optional other1 = other;
            return value.equals(other1.value);
        }
        else
            return false;
    }

    /**
     * Returns the hash code of the value, if present, otherwise {@code 0}
     * (zero) if no value is present.
     *
     * @return hash code value of the present value or {@code 0} if no value is
     * present
     */
    @Override
    public int hashCode() {
        // Empty gives 0, which matches the hash of no other present value only by coincidence.
        return isPresent() ? value.hashCode() : 0;
    }

    /**
     * Returns a string representation of this Optional.
     *
     * @return the string representation of this instance
     */
    @Override
    public String toString() {
        return isPresent()
                ? String.format("Optional[%s]", value.toString())
                : "Optional.empty";
    }

    /**
     * If a value is present, returns the value, otherwise throws
     * {@code NoSuchElementException}.
     *
     * @return the non-{@code null} value described by this {@code Optional}
     * @throws NoSuchElementException if no value is present
     */
    public T get() {
        // Tests the field directly; this has the same effect as isPresent().
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * Return {@code true} if there is a value present, otherwise {@code false}.
     *
     * @return {@code true} if there is a value present, otherwise {@code false}
     */
    public boolean isPresent() {

        return value != null;
    }

    /**
     * If a value is present, performs the given action with the value,
     * otherwise performs the given empty-based action.
     *
     * @param action the action to be performed, if a value is present
     * @param emptyAction the empty-based action to be performed, if no value is
     * present
     */
    public void ifPresentOrElse(Consumer<? super T> action, Runnable emptyAction) {
        if (value != null) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }

}
