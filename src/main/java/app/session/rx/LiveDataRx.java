package app.session.rx;

import androidx.databinding.j_2;
import androidx.databinding.k_2;
import androidx.databinding.l_2;

import e.a.a_2;
import e.a.f_2;

public class LiveDataRx {
    /**
     * Emits the current value at once, then emits again on every change; the callback is removed
     * on cancellation.
     */
    public static <T> f_2<T> fromObservableField(l_2<T> observableField){
        return f_2.a(emitter -> {
            emitter.b(observableField.g());
            j_2.a_2 callback =
                    new j_2.a_2() {
                        @Override
                        public void a(j_2 sender, int propertyId) {
                            // The sender is the same field that was registered, so this cast
                            // holds.
                            emitter.b(((l_2<T>)sender).g());
                        }
                    };
            // The callback is registered after the first emission, so a change made between the
            // two steps is not emitted.
            observableField.addOnPropertyChangedCallback(callback);
            emitter.a(() -> observableField.removeOnPropertyChangedCallback(callback));
        }, a_2.BUFFER);
    }

    public static f_2<Boolean> fromObservableBoolean(k_2 observableField){
        return f_2.a(emitter -> {
            // Emits the current boolean first, then one item per property change; BUFFER keeps
            // every change under backpressure.
            emitter.b(observableField.g());
            j_2.a_2 callback =
                    new j_2.a_2() {
                        @Override
                        public void a(j_2 sender, int propertyId) {
                            emitter.b(((k_2)sender).g());
                        }
                    };
            observableField.addOnPropertyChangedCallback(callback);
            emitter.a(
                    () -> observableField.removeOnPropertyChangedCallback(callback));
        }, a_2.BUFFER);
    }
}
