/*
 * Abstract data binding that holds a text string, which subclasses set and bind through setText.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    protected String text;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String text);

}
