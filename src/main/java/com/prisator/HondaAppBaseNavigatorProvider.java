/*
 * Router factory whose get builds a new router for the given activity on each call, with
 * R.id.content as the container id. It uses an empty anonymous subclass because the navigator
 * class is abstract.
 */
package com.prisator;

import app.navigation.Router;
import app.navigation.RouterFactory;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.mapbox.R;

public class HondaAppBaseNavigatorProvider extends RouterFactory {

    @Override
    public Router get(BaseActivity activity) {
        return new HondaBaseNavigator(activity, R.id.content) { };
    }
}
