/*
 * Abstract holder for a layout with a button, an image and a text view; a concrete subclass maps
 * the views and passes them to the constructor, which stores them as public final fields that
 * callers can reach directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

}
