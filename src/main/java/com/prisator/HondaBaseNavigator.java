/*
 * Abstract router that, after the base Router is set up with the activity and container id,
 * registers the dealer search items list activity under the key KEY_DEALERS_SEARCH_ITEMS through
 * putActivityClass.
 */
package com.prisator;

import app.navigation.Router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.dealers.activities.HondaSearchItemsListActivity;

public abstract class HondaBaseNavigator extends Router {

    protected HondaBaseNavigator(BaseActivity activity, int activityContainerId) {
        super(activity, activityContainerId);
        putActivityClass("KEY_DEALERS_SEARCH_ITEMS", HondaSearchItemsListActivity.class);
    }
}
