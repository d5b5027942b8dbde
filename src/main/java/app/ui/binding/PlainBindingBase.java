/*
 * Minimal abstract data binding that only passes its component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

    protected PlainBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
