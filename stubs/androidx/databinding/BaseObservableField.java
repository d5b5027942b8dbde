// Small working replacement for androidx.databinding.BaseObservableField (databinding-runtime is
// not served). An observable value that can also follow other observables: when one of them
// changes, this field reports a change too.
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {

    BaseObservableField() {
    }

    BaseObservableField(Observable... dependencies) {
        if (dependencies != null && dependencies.length != 0) {
            OnPropertyChangedCallback relay = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    notifyChange();
                }
            };
            for (Observable dependency : dependencies) {
                dependency.addOnPropertyChangedCallback(relay);
            }
        }
    }
}
