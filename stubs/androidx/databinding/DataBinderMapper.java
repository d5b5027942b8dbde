// Small working replacement for androidx.databinding.DataBinderMapper (databinding-runtime is not
// served): turns an inflated layout's root view(s) into its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public String convertBrIdToString(int id) {
        // Gives null here, where the library's method is abstract.
        return null;
    }

    /** Other mappers to ask for layouts this one does not know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
