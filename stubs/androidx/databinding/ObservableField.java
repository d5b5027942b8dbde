// Small working replacement for androidx.databinding.ObservableField (databinding-runtime is not
// served). Holds a value and notifies its callbacks when a different value is set.
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservableField implements Serializable {

    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public ObservableField(Observable... dependencies) {
        super(dependencies);
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
