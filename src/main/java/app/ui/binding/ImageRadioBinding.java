/*
 * Exposes a RadioButton and holds the values a subclass binds to it: an image URL, an ImageInfo
 * and a selected flag. No setters are declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.model.ImageInfo;

public abstract class ImageRadioBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;

    @Nullable
    protected String imageUrl;
    @Nullable
    protected ImageInfo imageInfo;
    /**
     * Defaults to false until a subclass assigns it.
     */
    protected boolean selected;

    protected ImageRadioBinding(Object bindingComponent, View view, int localFieldCount, RadioButton radioButton) {
        super(bindingComponent, view, localFieldCount);
        this.radioButton = radioButton;
    }
}
