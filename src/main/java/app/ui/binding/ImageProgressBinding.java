/*
 * Abstract base for a layout with an image, a progress bar, a title and a subtitle text view, all
 * kept as public final fields, plus a nullable DeviceActivationViewModel variable for subclasses
 * to store and bind. The constructor takes titleView before subtitleView, so subclasses must pass
 * them in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.DeviceActivationViewModel;

public abstract class ImageProgressBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    protected DeviceActivationViewModel viewModel;

    protected ImageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ProgressBar progressBar, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
