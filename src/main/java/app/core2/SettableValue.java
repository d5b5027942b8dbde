/*
 * Adds a public setter to ValueObservable; setting null stores an empty state, so subscribers
 * receive nothing and getValue throws.
 */
package app.core2;

import app.session.functional.Optional;

public class SettableValue<T>  extends ValueObservable<T> {
    public void setValue(T value) {
        state.onNext(Optional.ofNullable(value));
    }

    public SettableValue(T value) {
        super(value);
    }

    public SettableValue() {
        super();
    }
}
