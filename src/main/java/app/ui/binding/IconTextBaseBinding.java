/*
 * Abstract binding base for an icon-plus-text row. It keeps a Drawable icon, a click Runnable, a
 * text string and an enabled flag for subclasses to apply.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    // variables
    public abstract void setIcon(@Nullable Drawable Icon);
    @Nullable
    protected Drawable Icon;
    public abstract void setClickAction(@Nullable Runnable ClickAction);
    @Nullable
    protected Runnable ClickAction;
    public abstract void setText(@Nullable String Text);
    @Nullable
    protected String Text;
    /**
     * Unlike the other variables, this is a primitive boolean with no abstract setter, so it
     * starts as false.
     */
    protected boolean Enabled;

    protected IconTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
