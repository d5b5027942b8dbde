/*
 * Abstract data-binding holder for a catalog vehicle layout. It keeps four views as public fields
 * and declares setters for the vehicle and the view model, which a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.catalog.vehicle.base.CatalogVehicleViewModel;

import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.HtmlView;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;

public abstract class CatalogVehicleBinding extends ViewDataBinding {

    public final CustomTextView titleView;
    public final TextView priceView;
    public final TextView yearView;
    public final HtmlView descriptionView;

    protected CatalogVehicle vehicle;

    protected CatalogVehicleViewModel catalogViewModel;

    protected CatalogVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView titleView, TextView trim, TextView details, HtmlView content) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        // The constructor's parameters map by position: trim becomes priceView, details becomes
        // yearView and content becomes descriptionView, so callers must pass the views in that
        // order.
        this.priceView = trim;
        this.yearView = details;
        this.descriptionView = content;
    }

    public abstract void setViewModel(CatalogVehicleViewModel catalogViewModel);

    public abstract void setVehicle(CatalogVehicle vehicle);

}
