/*
 * Abstract data binding base that keeps an enabled flag, a label and an action callback as
 * protected state for subclasses to bind; it declares no setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding extends ViewDataBinding {

    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected Boolean enabled;

    protected String label;

    protected Runnable onAction;
}
