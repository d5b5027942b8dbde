package app.session.rx;

import com.ralvadex.dm.lib.commons.network.SharedRequest;

import e.a.e0.b_2;
import e.a.f0.a_2;
import e.a.m_2;
import e.a.s;
import e.a.t;

/**
 * Caches the last non-null value and replays it; until a value exists, observers also trigger the
 * source.
 */
public class ValueHolder<T>  {
    public T value = null;

    private a_2<T> subject = a_2.p();

    private m_2<T> source = m_2.m();
    private m_2<T> observable = subject;

    private s scheduler = b_2.b();

    public ValueHolder() {
    }

    public void setValue(T value) {
        // Null values are ignored, so the stored value can never be cleared through setValue.
        if (value != null) {
            this.value = value;
            this.subject.b(this.value);
        }
    }

    public t<T> asObservable() {
        return observe().c();
    }

    /**
     * @return the encapsulated value
     */
    public T getValue() {
        return value;
    }

    public m_2<T> sourceObservable() {
        // Each call creates a new shared stream whose items are stored through setValue.
        m_2<T> mT = SharedRequest.share(source).b(scheduler)
        .b((T t) -> {
            ValueHolder.this.setValue(t);
        });
        return mT;
    }

    public ValueHolder(T initialValue) {
        setValue(initialValue);
    }

    public ValueHolder(m_2<T> source, s scheduler) {
        this.scheduler = scheduler;
        this.source = source;
        reset();
    }

    public ValueHolder(m_2<T> source) {
        this.source = source;
        reset();
    }

    public void reset() {
        value = null;
        this.subject = a_2.p();
        // Merges the source with the subject, so a later setValue still reaches these subscribers.
        this.observable = m_2.a(sourceObservable(), subject);
    }

    public void resend() {
        if (value != null) {
            subject.b(value);
        }
    }

    public m_2<T> observe() {
        // Once a value exists, only the subject is returned and the source is not subscribed
        // again.
        if (value == null) {
            return observable;
        } else {
            return subject;
        }
    }

}
