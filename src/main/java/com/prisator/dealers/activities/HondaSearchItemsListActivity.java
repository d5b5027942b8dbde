/*
 * Search results screen that shows dealers and employees in one list. createAdapter combines three
 * renderers in a CompositeAdapter, one each for dealer rows, employee rows and the paging row. The
 * inherited searchText is passed to both the dealer and employee renderers, and item taps are
 * forwarded to the view model.
 */
package com.prisator.dealers.activities;

import app.ui.adapter.CompositeAdapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.dealers.activities.SearchItemsListActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerTelematicsAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.EmployeeSearchAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.LoadingMoreViewHolder;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;
import com.prisator.dealers.renderers.HondaDealersViewRenderer;

public class HondaSearchItemsListActivity extends SearchItemsListActivity {


    @Override
    protected CompositeAdapter<ModelAbstract> createAdapter() {
        CompositeAdapter<ModelAbstract> adapter = new CompositeAdapter<>();

        // The dealer renderer is stored in the inherited dealersAdapter field as well as
        // registered below, so code in the base activity can reach it.
        dealersAdapter = new HondaDealersViewRenderer(this, getValuesFormatter(),
                new DealerFavoriteAdapter.DealerActionListener() {
                    @Override
                    public void onItemClick(ModelAbstract item, int position) {
                        getViewModel().onItemClick(item);
                    }

                    @Override
                    public void onFavoriteClick(ModelAbstract item, int position) {
                        if (item instanceof DealerShort) {

                        }
                    }

                    @Override
                    public void onDistanceClick(ModelAbstract item, int position) {
                        // The cast assumes distance taps only come from DealerShort rows; any
                        // other model type would throw ClassCastException.
                        getViewModel().onDealerDistanceClick((DealerShort)item);
                    }
                });
        // Both renderers receive the same search text at creation; later changes to the text are
        // not pushed here.
        dealersAdapter.setSearchText(searchText);
        employeesAdapter = new EmployeeSearchAdapter(this, item -> getViewModel().onItemClick(item));
        employeesAdapter.setSearchText(searchText);
        adapter.registerRenderer(dealersAdapter);
        adapter.registerRenderer(employeesAdapter);
        adapter.registerRenderer(new DealerTelematicsAdapter(this){
            @Override
            public void onBindView(TimelineModel model, LoadingMoreViewHolder holder) {
                super.onBindView(model, holder);
                // Binding the paging row asks the view model for the next page, so scrolling it
                // into view is what triggers loading more results.
                getViewModel().onLoadMore();
            }
        });
        return adapter;
    }
}
