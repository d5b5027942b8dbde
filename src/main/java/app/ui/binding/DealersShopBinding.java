/*
 * Abstract binding for the dealer shop screen. Its subclass receives the model through
 * setViewModel, and the static helpers resolve a binding from an existing view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.search.ShopListViewModel;

import app.resources.LayoutIds;

/**
 * Binding with no view fields, only a ShopListViewModel.
 */
public abstract class DealersShopBinding extends ViewDataBinding {
    protected ShopListViewModel mViewModel;

    protected DealersShopBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(ShopListViewModel viewModel);
    @Deprecated
    public static DealersShopBinding bind(View view, Object component) {
        // Looks up the binding for fragment_dealers_shop and casts it. A view bound to a different
        // layout makes the cast fail.
        return (DealersShopBinding)bind(component, view, LayoutIds.fragment_dealers_shop);
    }

    /**
     * Binds the given view with the default component; no layout is inflated.
     */
    public static DealersShopBinding inflate(View inflater) {
        return bind(inflater, DataBindingUtil.getDefaultComponent());
    }
}
