/*
 * Binds the stock vehicle detail screen to a nullable StockCarDetailViewModel and exposes the app
 * bar, collapsing toolbar, toolbar and an included PagerBinding. The included binding is linked to
 * this one at construction. The static bind methods attach an existing root view to the stock
 * vehicle info layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.shop.catalog.StockCarDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class StockVehicleInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final PagerBinding toolbarInclude;

    @Nullable
    protected StockCarDetailViewModel stockViewModel;

    protected StockVehicleInfoBinding(Object bindingComponent, View view, int localFieldCount,
                                      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
                                      PagerBinding toolbarInclude, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarInclude = toolbarInclude;
        // Registers the pager binding as contained by this one so its rebind requests are routed
        // through this binding; it must follow the field assignment because it reads that field.
        setContainedBinding(this.toolbarInclude);
        this.toolbar = toolbar;
    }

    public static StockVehicleInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockVehicleInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires the view to come from the stock vehicle info layout.
        return (StockVehicleInfoBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_stock_vehicle_info);
    }

    public abstract void setStockViewModel(@Nullable StockCarDetailViewModel stockViewModel);
}
