/*
 * Declares the binding for a row with a title, an icon, an action text and a subtitle, driven by
 * five bindable variables: a Runnable click action and four strings. The constructor forwards the
 * context, root and int to ViewDataBinding and stores the views. A subclass implements each
 * setter, and every setter accepts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * XML binding class for simple text actions.
 *
 */
public abstract class TextActionsBinding extends ViewDataBinding {

    //region Views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView subtitleView;
    //endregion

    //region Variables
    @Bindable
    protected Runnable clickAction;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String buttonText;
    /**
     * buttonText and actionText are separate variables, each with its own setter.
     */
    @Bindable
    protected String actionText;
    //endregion

    //region Constructor
    protected TextActionsBinding(Object context, View root, int within,
                                 @Nullable TextView title, @Nullable ImageView divider,
                                 @Nullable TextView action, @Nullable TextView label) {
        super(context, root, within);
        // Parameter names differ from the field names: divider becomes iconView, action becomes
        // actionView, and label becomes subtitleView.
        titleView = title;
        iconView = divider;
        actionView = action;
        subtitleView = label;
    }

    //endregion

    //region Setters
    public abstract void setClickAction(@Nullable Runnable item);
    public abstract void setTitle(@Nullable String item);
    public abstract void setSubtitle(@Nullable String item);
    public abstract void setButtonText(@Nullable String item);
    public abstract void setActionText(@Nullable String item);
    //endregion
}
