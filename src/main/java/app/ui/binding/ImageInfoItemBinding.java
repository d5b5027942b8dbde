/*
 * Abstract data binding that holds an ImageInfo and a title string for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.model.ImageInfo;

public abstract class ImageInfoItemBinding extends ViewDataBinding {

    protected ImageInfo mImageInfo;

    protected String mTitle;

    protected ImageInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
