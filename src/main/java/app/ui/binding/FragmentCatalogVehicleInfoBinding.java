/*
 * Abstract data binding for the catalog vehicle info fragment. It exposes the app bar, collapsing
 * toolbar, toolbar and included gallery binding, and it holds the CatalogVehicleViewModel that
 * subclasses bind. The static bind methods attach a binding to a view inflated from the
 * fragment_catalog_vehicle_info layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.catalog.vehicle.base.CatalogVehicleViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentCatalogVehicleInfoBinding extends ViewDataBinding {


    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final PagerBinding galleryLayoutBinding;

    public final Toolbar toolbar;

    protected CatalogVehicleViewModel mCatalogViewModel;

    protected FragmentCatalogVehicleInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
        PagerBinding galleryLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.galleryLayoutBinding = galleryLayout;
        // Registers the gallery as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.galleryLayoutBinding);
        this.toolbar = toolbar;
    }

    public abstract void setCatalogViewModel(CatalogVehicleViewModel catalogViewModel);

    @Deprecated
    public static FragmentCatalogVehicleInfoBinding bindLegacy(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from the fragment_catalog_vehicle_info layout.
        return (FragmentCatalogVehicleInfoBinding)bind(bindingComponent, view, LayoutIds.fragment_catalog_vehicle_info);
    }

    public static FragmentCatalogVehicleInfoBinding bind(View view) {
        // Uses the default binding component for the no-component case.
        return bindLegacy(view, DataBindingUtil.getDefaultComponent());
    }

}
