/*
 * Abstract data-binding base for an action row that holds the click action, icon, enabled flag and
 * title as protected state and declares setters for the icon, action and title.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBaseBinding extends ViewDataBinding {

    protected Runnable action;

    protected Drawable icon;

    protected boolean enabled;
    protected String title;

    protected ItemActionBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setAction(Runnable act);

    public abstract void setTitle(String title);
}
