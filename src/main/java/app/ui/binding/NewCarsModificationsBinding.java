/*
 * Binding type for the new cars modifications shop fragment. It exposes the modifications
 * RecyclerView, holds a CatalogListViewModel set through the abstract setViewModel, and offers
 * static helpers that attach a binding to an existing view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.LayoutIds;
import app.shop.catalog.CatalogListViewModel;

public abstract class NewCarsModificationsBinding extends ViewDataBinding {

    // views
    public final RecyclerView modificationsList;

    // variables
    protected CatalogListViewModel viewModel;

    /**
     * The app bar layout and the toolbar are received but not stored, so the list is the only view
     * this binding exposes.
     */
    protected NewCarsModificationsBinding(Object component, View root, int bindingCount, AppBarLayout appBarLayout,
                                          RecyclerView modificationsList, Toolbar toolbar) {
        super(component, root, bindingCount);
        this.modificationsList = modificationsList;
    }

    @Deprecated
    public static NewCarsModificationsBinding inflate(View root, Object component) {
        return (NewCarsModificationsBinding) ViewDataBinding.bind(component, root, LayoutIds.fragment_new_cars_modifications_shop);
    }

    /**
     * Uses the default DataBindingComponent and delegates to inflate, which calls
     * ViewDataBinding.bind with the fragment_new_cars_modifications_shop layout id and casts the
     * result.
     */
    public static NewCarsModificationsBinding bind(View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(CatalogListViewModel presenter);
}
