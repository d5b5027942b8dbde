/*
 * Abstract data-binding holder with no exposed views; it only keeps a protected ImageTextItem slot
 * for a subclass to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.model.ImageTextItem;

public abstract class ImageTextItemBinding2 extends ViewDataBinding {

    protected ImageTextItem item;

    protected ImageTextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
