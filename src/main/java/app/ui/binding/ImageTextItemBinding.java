/*
 * Abstract data binding that exposes an ImageView and a TextView label for an image-with-text
 * item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {


    public final ImageView image;

    public final TextView label;

    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label = label;
    }

}
