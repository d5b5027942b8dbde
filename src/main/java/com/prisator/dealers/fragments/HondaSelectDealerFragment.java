/*
 * Dealer selection screen. It handles the search menu action and builds the list adapter.
 * createAdapter registers a title-with-button renderer for opening all favourites, a sticky title
 * renderer, a plain paging row and the dealer-row renderer. Taps select a dealer or toggle its
 * favorite flag through the view model. Items are not set here, so the caller fills the returned
 * adapter.
 */
package com.prisator.dealers.fragments;

import android.view.MenuItem;

import app.ui.adapter.CompositeAdapter;
import app.sticky.title.TitleAdapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.ListTitleWithButtonAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerTelematicsAdapter;
import com.prisator.dealers.renderers.HondaDealersViewRenderer;
import com.prisator.mapbox.R;

public class HondaSelectDealerFragment extends DealerSelectFragment {
    @Override
    protected boolean onMenuItemSelected(MenuItem menuItem) {
        // Only the search action is consumed here; any other item returns false and stays
        // unhandled by this method.
        if (menuItem.getItemId() == R.id.action_search) {
            getViewModel().onSearchClick();
            return true;
        }
        return false;
    }

    @Override
    protected CompositeAdapter<ModelAbstract> createAdapter() {
        CompositeAdapter<ModelAbstract> compositeAdapter = new CompositeAdapter<>();

        compositeAdapter.registerRenderer(new ListTitleWithButtonAdapter(getContext(), model -> getViewModel().onShowAllFavouritesClick()));
        compositeAdapter.registerRenderer(new TitleAdapter(getContext()));
        // This paging renderer has no onBindView override, so showing it does not request more
        // items.
        compositeAdapter.registerRenderer(new DealerTelematicsAdapter(getContext()));
        compositeAdapter.registerRenderer(new HondaDealersViewRenderer(getContext(), getValuesFormatter(),
                new DealerFavoriteAdapter.DealerActionListener() {
            @Override
            public void onItemClick(ModelAbstract item, int position) {
                getViewModel().onDealerSelected((DealerShort)item);
            }

            @Override
            public void onFavoriteClick(ModelAbstract item, int position) {
                // Favorite toggling is limited to DealerShort rows; other models are ignored.
                if (item instanceof DealerShort) {
                    getViewModel().onUpdateFavorite((DealerShort)item);
                }
            }

            @Override
            public void onDistanceClick(ModelAbstract item, int position) {

            }
        }));

        return compositeAdapter;
    }
}
