/*
 * Router that shows dealer screens in the activity's ViewIds.content container and registers them
 * all in its constructor: three keys map to fragment constructors and two to activity classes.
 * KEY_INFO matches the screen key that DealersFeature.infoScreen produces, so that request opens
 * DealerInfoActivity.
 */
package com.ralvadex.dm.lib.features.dealers.screens2;

import app.resources.ViewIds;
import app.navigation.Router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersFilterActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerFilterFragment;
import com.ralvadex.dm.lib.features.dealers.screens.DealerInfoFragment;
import com.ralvadex.dm.lib.features.dealers.screens.FavoriteDealersFragment;

public class DealersScreenRouter extends Router {
    public DealersScreenRouter(BaseActivity activity) {
        super(activity, ViewIds.content);

        // Each fragment screen is registered as a constructor reference rather than as one
        // fragment instance.
        putFragmentScreen("KEY_DEALER_INFO_CONTENT", DealerInfoFragment::new);
        putActivityClass("KEY_INFO", DealerInfoActivity.class);
        putFragmentScreen("KEY_FAVORITES_LIST", FavoriteDealersFragment::new);
        putActivityClass("KEY_FILTER_FLOW", DealersFilterActivity.class);
        putFragmentScreen("KEY_FILTER", DealerFilterFragment::new);
    }
}
