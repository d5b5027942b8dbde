/*
 * Abstract binding base for a clickable text layout. It keeps a click Runnable, a text string and
 * an enabled flag, each stored by the subclass's setter before rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBaseBinding extends ViewDataBinding {
    // variables
    public abstract void setClickAction(@Nullable Runnable ClickAction);
    @Nullable
    protected Runnable ClickAction;
    public abstract void setText(@Nullable String Text);
    @Nullable
    protected String Text;
    /**
     * Enabled is a boxed Boolean, so null is a possible value alongside true and false.
     */
    public abstract void setEnabled(@Nullable Boolean Enabled);
    @Nullable
    protected Boolean Enabled;

    protected ClickableTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
