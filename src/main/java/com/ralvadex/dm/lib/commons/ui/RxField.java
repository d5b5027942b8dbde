/*
 * Each call to asObservable gives a stream that, on subscribe, registers its own property-changed
 * callback on the field and removes it again when the subscriber disposes. The first emission is
 * the value at subscribe time, followed by one per change notification.
 */
package com.ralvadex.dm.lib.commons.ui;

import androidx.databinding.ObservableField;

import app.session.functional.Optional;

import io.reactivex.Observable;

/**
 * An ObservableField that a binding can read and write and a view model can also follow as an
 * Rx stream. The stream starts with the current value and then emits every value set; values
 * come wrapped in Optional because a field may hold null.
 */
public class RxField<T> extends ObservableField<T> {

    public RxField(T value) {
        super(value);
    }

    public RxField() {
    }

    /**
     * The current value and each later change, until the subscriber disposes.
     */
    public Observable<Optional<T>> asObservable() {
        return Observable.create(emitter -> {
            OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    if (!emitter.isDisposed()) {
                        // get() is read when the notification arrives, so the latest value is
                        // sent, wrapped so that null can pass through Rx.
                        emitter.onNext(Optional.ofNullable(get()));
                    }
                }
            };
            addOnPropertyChangedCallback(callback);
            // Unregisters on dispose, so disposed subscribers do not stay in the field's callback
            // list.
            emitter.setCancellable(() -> removeOnPropertyChangedCallback(callback));
            // Sent after registering, so a change made between the two steps is still seen.
            emitter.onNext(Optional.ofNullable(get()));
        });
    }
}
