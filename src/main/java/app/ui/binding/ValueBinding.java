/*
 * Abstract binding for a row with a title, an icon and a value. It declares five variables (a
 * label, a value string and three Integers), each with an abstract setter that a concrete subclass
 * implements to push the value onto the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ValueBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView valueText;
    protected String label;
    protected Integer intValue;
    protected String value;
    protected Integer integerValue;
    protected Integer count;

    protected ValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView iconView
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.valueText = valueText;
    }
    /**
     * The protected fields hold only what the subclass setters store; nothing at this level reads
     * them.
     */
    public abstract void setLabel(String label);
    public abstract void setIntValue(Integer intValue);
    public abstract void setValue(String value);
    public abstract void setIntegerValue(Integer integerValue);
    public abstract void setCount(Integer count);
}
