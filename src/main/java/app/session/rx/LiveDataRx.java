/*
 * Turns data-binding observables into Flowables. Each subscription emits the current value,
 * registers a property-changed callback that re-emits the field's value on every change, and
 * removes that callback on cancellation. BUFFER keeps every emitted value until downstream
 * requests it, so a slow consumer still sees each change.
 */
package app.session.rx;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class LiveDataRx {
    /**
     * Emits the current value at once when it is set, then emits again on every change; the callback is removed
     * on cancellation.
     */
    public static <T> Flowable<T> fromObservableField(ObservableField<T> observableField){
        return Flowable.create(emitter -> {
            T initial = observableField.get();
            // Skipped when null, so a field that is not set yet emits nothing until its first
            // change.
            if (initial != null) {
                emitter.onNext(initial);
            }
            Observable.OnPropertyChangedCallback callback =
                    new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable sender, int propertyId) {
                            emitter.onNext(((ObservableField<T>)sender).get());
                        }
                    };
            // Each subscription adds its own callback, so two subscribers mean two callbacks on
            // the field.
            observableField.addOnPropertyChangedCallback(callback);
            emitter.setCancellable(() -> observableField.removeOnPropertyChangedCallback(callback));
        }, BackpressureStrategy.BUFFER);
    }

    public static Flowable<Boolean> fromObservableBoolean(ObservableBoolean observableField){
        return Flowable.create(emitter -> {
            // Unlike fromObservableField, the current value is always emitted, false included.
            emitter.onNext(observableField.get());
            Observable.OnPropertyChangedCallback callback =
                    new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable sender, int propertyId) {
                            emitter.onNext(((ObservableBoolean)sender).get());
                        }
                    };
            observableField.addOnPropertyChangedCallback(callback);
            emitter.setCancellable(
                    () -> observableField.removeOnPropertyChangedCallback(callback));
        }, BackpressureStrategy.BUFFER);
    }
}
