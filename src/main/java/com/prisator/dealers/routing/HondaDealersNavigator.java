/*
 * Sets up dealer navigation by registering this app's screens under fixed keys with
 * DealersScreenRouter.
 */
package com.prisator.dealers.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.prisator.dealers.activities.HondaSearchItemsListActivity;
import com.prisator.dealers.fragments.HondaDealerInfoFragment;
import com.prisator.dealers.fragments.HondaFavoriteDealersListFragment;

public class HondaDealersNavigator extends DealersScreenRouter {

    public HondaDealersNavigator(BaseActivity activity) {
        super(activity);
        // Registered in the constructor so the keys resolve before any navigation. Each
        // constructor reference builds a new fragment, while the search key opens an activity
        // instead.
        putFragmentScreen("KEY_DEALER_INFO_CONTENT", HondaDealerInfoFragment::new);
        putFragmentScreen("KEY_FAVORITES_LIST", HondaFavoriteDealersListFragment::new);
        putActivityClass("KEY_DEALERS_SEARCH_ITEMS", HondaSearchItemsListActivity.class);
    }
}
