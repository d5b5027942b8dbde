/*
 * Abstract binding base holding an icon drawable, a title, a subtitle and a click runnable.
 * Subclasses must implement one setter for each of the four values.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawableRunnableBinding extends ViewDataBinding {

    protected Drawable icon;
    protected String title;
    protected String subtitle;
    protected Runnable onClick;

    protected DrawableRunnableBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setIcon(Drawable drawable);

    public abstract void setOnClick(Runnable runnable);

    public abstract void setTitle(String str);

    public abstract void setSubtitle(String str);
}
