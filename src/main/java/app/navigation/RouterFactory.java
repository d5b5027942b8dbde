/*
 * Builds a Router hosting fragments in ViewIds.content, with no extra fragment screens.
 */
package app.navigation;

import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class RouterFactory {

    public Router get(BaseActivity activity) {
        return new Router(activity, ViewIds.content) {
        };
    }
}
