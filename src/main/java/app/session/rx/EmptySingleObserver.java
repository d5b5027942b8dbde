/*
 * Disposable observer whose callbacks all do nothing, so an error is consumed here and goes no
 * further.
 */
package app.session.rx;

import io.reactivex.observers.DisposableObserver;

public class EmptySingleObserver<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onComplete() {

    }
}
