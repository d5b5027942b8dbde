package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.AddCarViewModel;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.image.ui.ImageViewWithOverlay;

/**
 * Base binding for the profile car screen, with a header sub-binding and the car image.
 */
public abstract class ProfileCarBinding extends ViewDataBinding {
    public final SingleItemBinding header;
    public final ImageViewWithOverlay carImage;

    protected AddCarViewModel profile;

    protected ProfileCarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SingleItemBinding header, ImageViewWithOverlay carImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;

        // The header's bindings are executed along with this binding's.
        setContainedBinding(this.header);
        this.carImage = carImage;
    }

    public abstract void setProfile(AddCarViewModel profile);

    @Deprecated
    public static ProfileCarBinding bind(View _root, Object _bindingComponent) {
        return (ProfileCarBinding) ViewDataBinding.bind(_bindingComponent, _root, LayoutIds.activity_profile_car);
    }

    public static ProfileCarBinding bindDefault(View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

}
