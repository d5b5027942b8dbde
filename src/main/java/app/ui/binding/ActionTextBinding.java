/*
 * Abstract data binding base that holds text, hint and click callback values and requires
 * subclasses to implement a setter for each, through which callers supply them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionTextBinding extends ViewDataBinding {

    protected ActionTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected String text;

    protected String hint;

    protected Runnable onClick;

    public abstract void setOnClick(Runnable onClick);

    public abstract void setText(String text);

    public abstract void setHint(String hint);
}
