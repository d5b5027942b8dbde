/*
 * List of favorite dealers. setupList clears the toolbar menu and then builds a CompositeAdapter
 * over the view model's items, with a paging renderer and a dealer-row renderer. A tap on a dealer
 * row selects that dealer. A tap on the favorite control opens the delete dialog rather than
 * toggling the flag. The list uses a vertical layout with dividers.
 */
package com.prisator.dealers.fragments;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.CompositeAdapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.screens.FavoriteDealersFragment;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerTelematicsAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.LoadingMoreViewHolder;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;
import com.prisator.dealers.renderers.HondaDealersViewRenderer;
import com.prisator.mapbox.R;

public class HondaFavoriteDealersListFragment extends FavoriteDealersFragment {

    @Override
    protected void setupList() {
        // getView() must already return the inflated view, so setupList has to run after view
        // creation.
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Clearing the menu removes any actions the base fragment placed on the toolbar; a
            // layout without a toolbar is skipped.
            toolbar.getMenu().clear();
        }

        CompositeAdapter compositeAdapter = new CompositeAdapter();
        compositeAdapter.setItems(getViewModel().getItems());
        compositeAdapter.registerRenderer(new DealerTelematicsAdapter(getContext()){
            @Override
            public void onBindView(TimelineModel model, LoadingMoreViewHolder holder) {
                super.onBindView(model, holder);
                // Showing the paging row is what asks the view model for the next page of
                // favorites.
                getViewModel().onLoadMore();
            }
        });
        compositeAdapter.registerRenderer(new HondaDealersViewRenderer(getContext(), getValuesFormatter(),
                new DealerFavoriteAdapter.DealerActionListener() {
            @Override
            public void onItemClick(ModelAbstract item, int position) {
                getViewModel().selectDealer((DealerShort)item);
            }

            @Override
            public void onFavoriteClick(ModelAbstract item, int position) {
                // The cast assumes every favorite row holds a DealerShort; the dialog then handles
                // removal.
                showDeleteDialog((DealerShort) item);
            }

            @Override
            public void onDistanceClick(ModelAbstract item, int position) {

            }
        }));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The layout manager, divider and adapter are applied in this order before any items can
        // be laid out.
        getListView().setLayoutManager(layoutManager);
        getListView().addItemDecoration(new DividerDecoration(getContext(), 1));
        getListView().setAdapter(compositeAdapter);
    }
}
