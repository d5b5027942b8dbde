/*
 * Binding type holding a single String value variable. It exposes no views and declares no setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {

    // variables
    protected String value;

    protected TextValueBinding(Object component, View root, int bindingCount) {
        super(component, root, bindingCount);
    }
}
