/*
 * Binding type that exposes a primary and a secondary text view and takes a MapPresenter through
 * the abstract setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.history.filter.MapPresenter;

public abstract class TwoTextBinding extends ViewDataBinding {

    // views
    public final TextView primaryText;
    public final TextView secondaryText;

    // variables
    protected MapPresenter presenter;

    protected TwoTextBinding(Object component, View root, int bindingCount,
                             TextView primaryText, TextView secondaryText) {
        super(component, root, bindingCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setPresenter(MapPresenter presenter);
}
