/*
 * Abstract binding base exposing an ImageView and a TextView. It holds a click runnable, a
 * selected flag, an icon drawable and title and subtitle strings for subclasses to bind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    /**
     * None of these values has a setter here. Subclasses decide how they are set and applied.
     */
    protected Runnable clickAction;
    protected boolean selected;
    protected Drawable iconDrawable;
    protected String titleText;
    protected String subtitleText;

    protected ImageTextBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.textView = textView;
    }
}
