/*
 * Base binding that stores a nullable TravelModeViewModel in detailViewModel, leaving
 * setDetailViewModel and all view updates to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.TravelModeViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @Nullable
    protected TravelModeViewModel detailViewModel;

    protected ItemDetailBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setDetailViewModel(@Nullable TravelModeViewModel detailViewModel);
}
