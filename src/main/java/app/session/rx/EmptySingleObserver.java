package app.session.rx;

import e.a.b0.b_2;

/**
 * Observer that ignores every event, for subscriptions whose results do not matter.
 */
public class EmptySingleObserver<T> extends b_2<T> {
    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b(T t) {

    }

    @Override
    public void onComplete() {

    }
}
