/*
 * Binding base that holds a nullable Integer in mValue, set through the abstract setValue; it
 * exposes no views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueBinding extends ViewDataBinding {
    protected Integer mValue;

    public abstract void setValue(Integer num);

    protected IntegerValueBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
