/*
 * Observable backed by a BehaviorSubject of Optional, so it can hold "no value yet" without
 * emitting null. Each subscriber gets the latest present value and then later ones, and empty
 * states are skipped.
 */
package app.core2;

import android.annotation.SuppressLint;

import app.session.functional.Optional;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Observer;

public class ValueObservable<T> extends Observable<T> {
    final BehaviorSubject<Optional<T>> state;
    @SuppressLint("CheckResult")
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        state
        .filter((io.reactivex.functions.Predicate<Optional<T>>) Optional::isPresent)
        .map(Optional::get)
        .subscribeWith(observer);
    }

    public T getValue() {
        // Throws NoSuchElementException while the state is empty.
        return state.getValue().get();
    }

    public ValueObservable(T value) {
        // Optional.of rejects null, so this constructor needs a non-null value.
        state = BehaviorSubject.createDefault(Optional.of(value));
    }

    public ValueObservable() {
        // initial state is empty
        state = BehaviorSubject.createDefault(Optional.empty());
    }
}
