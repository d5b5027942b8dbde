package app.core2;

import android.annotation.SuppressLint;

import app.session.functional.Optional;

import e.a.f0.a_2;
import e.a.m_2;
import e.a.r;

/**
 * Emits only present values, so an empty state produces no emission to subscribers.
 */
public class ValueObservable<T> extends m_2<T> {
    final a_2<Optional<T>> state;
    @SuppressLint("CheckResult")
    @Override
    protected void b(r<? super T> observer) {
        state
        .a((e.a.y.n<Optional<T>>) Optional::isPresent)
        .g(Optional::get)
        .c(observer);
    }

    public T getValue() {
        // Throws NoSuchElementException while the state is still empty.
        return state.o().get();
    }

    public ValueObservable(T value) {
        state = a_2.i(Optional.of(value));
    }

    public ValueObservable() {
        // initial state is empty
        state = a_2.i(Optional.empty());
    }
}
