/*
 * Fragment that inflates the dealer shop layout, binds it to the shop list view model and then
 * starts that view model. The presenter field must be assigned before onViewCreated, where it is
 * dereferenced. init runs after setViewModel, so the layout is already bound when loading starts.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.ui.base.BaseFragment;
import app.ui.binding.DealersShopBinding;

import com.ralvadex.dm.lib.features.dealers.search.ShopListViewModel;

public class DealerShopFragment extends BaseFragment{
    ShopListViewModel presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_dealers_shop, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding wraps the view inflated in onCreateView instead of inflating a second copy.
        DealersShopBinding binding = DealersShopBinding.inflate(view);
        binding.setViewModel(presenter);
        presenter.init();
    }
}
