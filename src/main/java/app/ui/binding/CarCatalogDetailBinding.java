/*
 * Abstract binding base that only holds a CarCatalogDetailItem for subclasses to bind; it declares
 * no views and no setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.shop.models.CarCatalogDetailItem;

public abstract class CarCatalogDetailBinding extends ViewDataBinding {

    protected CarCatalogDetailItem carCatalogDetail;

    protected CarCatalogDetailBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
