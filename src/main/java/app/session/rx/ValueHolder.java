package app.session.rx;

import com.ralvadex.dm.lib.commons.network.SharedRequest;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Caches the last non-null value and replays it; until a value exists, observers also trigger the
 * source.
 */
public class ValueHolder<T>  {
    public T value = null;

    private BehaviorSubject<T> subject = BehaviorSubject.create();

    private Observable<T> source = Observable.empty();
    private Observable<T> observable = subject;

    private Scheduler scheduler = Schedulers.io();

    public ValueHolder() {
    }

    public void setValue(T value) {
        // Null values are ignored, so the stored value can never be cleared through setValue.
        if (value != null) {
            this.value = value;
            this.subject.onNext(this.value);
        }
    }

    public Single<T> asObservable() {
        return observe().firstOrError();
    }

    /**
     * @return the encapsulated value
     */
    public T getValue() {
        return value;
    }

    public Observable<T> sourceObservable() {
        // Each call creates a new shared stream whose items are stored through setValue once per
        // run, not once per subscriber.
        Observable<T> mT = SharedRequest.share(source
        .doOnNext((T t) -> {
            ValueHolder.this.setValue(t);
        })).subscribeOn(scheduler);
        return mT;
    }

    public ValueHolder(T initialValue) {
        setValue(initialValue);
    }

    public ValueHolder(Observable<T> source, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.source = source;
        reset();
    }

    public ValueHolder(Observable<T> source) {
        this.source = source;
        reset();
    }

    public void reset() {
        value = null;
        this.subject = BehaviorSubject.create();
        // The source runs for these subscribers, but its items reach them only through setValue
        // and the subject, as a later setValue does, so each arrives once.
        this.observable = Observable.merge(sourceObservable().ignoreElements().toObservable(), subject);
    }

    public void resend() {
        if (value != null) {
            subject.onNext(value);
        }
    }

    public Observable<T> observe() {
        // Once a value exists, only the subject is returned and the source is not subscribed
        // again.
        if (value == null) {
            return observable;
        } else {
            return subject;
        }
    }

}
