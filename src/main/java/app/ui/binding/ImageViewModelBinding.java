/*
 * Abstract base for a layout showing one image, exposed as imageView. The container argument is
 * not kept, and subclasses hold a ProfileViewModel in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.ProfileViewModel;

public abstract class ImageViewModelBinding extends ViewDataBinding{
    public final ImageView imageView;
    protected ImageViewModelBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.imageView=imageView;
    }
    protected ProfileViewModel mViewModel;
}
