/*
 * Abstract binding base exposing one ImageView and holding a TaxiOptionsViewModel. Subclasses
 * supply the setter for that view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.booking.select.TaxiOptionsViewModel;

public abstract class ImageBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    protected TaxiOptionsViewModel route;

    protected ImageBinding2(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }

    public abstract void setRoute(TaxiOptionsViewModel taxiOptionsViewModel);
}
