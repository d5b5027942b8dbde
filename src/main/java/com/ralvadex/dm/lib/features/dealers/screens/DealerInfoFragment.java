/*
 * Shows one dealer through a data-bound layout whose view-model variable is the injected
 * DealerActionViewModel, with a toolbar offering back, share and favourite actions. The toolbar
 * menu is set up in onViewCreated, and the favourite icon then follows the presenter's isFavorite
 * stream. init is called on every onResume.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;

public class DealerInfoFragment extends BaseFragment {

    /**
     * Set by initToolbar. The isFavorite subscription is made only after initToolbar, so this
     * field is set before the first icon update.
     */
    protected MenuItem favoriteItem;
    DealerActionViewModel viewModel;

    protected void initToolbar(View parentView) {
        Toolbar toolbar = parentView.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(v -> viewModel.onBack());
        toolbar.inflateMenu(MenuIds.dealer_info);
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        favoriteItem = toolbar.getMenu().findItem(ViewIds.action_favorite);
    }

    public DealerActionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.activity_dealer_info, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and favourite are handled and consumed here; any other item goes to the base
        // implementation.
        if(item.getItemId() == ViewIds.action_share){
            viewModel.share();
            return true;
        }

        if(item.getItemId() == ViewIds.action_favorite){
            viewModel.updateFavoriteState();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        // Runs on each resume, so init repeats when the user comes back to this screen.
        super.onResume();
        viewModel.init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the inflated layout and passes the presenter in as its variable, so layout
        // expressions read from it and call it directly.
        DataBindingUtil.bind(view).setVariable(BindingIds.viewModelId, viewModel);
        initToolbar(view);

        registerDisposable(
           viewModel.isFavorite().subscribe(this::onFavoriteChanged)
        );
    }

    protected void setFavoriteIcon(boolean isFavorite) {
        if(isFavorite){
            favoriteItem.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_favorite));
        } else {
            favoriteItem.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_not_favorite));
        }
    }

    protected void onFavoriteChanged(boolean value){
        setFavoriteIcon(value);
    }

}
