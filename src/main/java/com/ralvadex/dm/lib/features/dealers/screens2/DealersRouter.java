/*
 * Router that shows dealer screens in the activity's ViewIds.content container; createFragment
 * builds the fragments for KEY_SELECT_DEALER and KEY_CHAT_MAIN itself and hands every other key to
 * the base Router.
 */
package com.ralvadex.dm.lib.features.dealers.screens2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import app.chat.ui.ChatFragment;
import app.navigation.Router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;
import com.ralvadex.dm.lib.features.dealers.search.DealersListPresenter;

public class DealersRouter extends Router {
    /**
     * Set by DealersRouterInjector after construction, so it is still null inside the constructor.
     */
    DealersListPresenter presenter;

    public DealersRouter(BaseActivity activity) {
        super(activity, ViewIds.content);
    }

    @Override
    protected Fragment createFragment(String key, Object payload) {
        if (key.equals("KEY_SELECT_DEALER")) {
            return new DealerSelectFragment();
        } else if (key.equals("KEY_CHAT_MAIN")) {
            // For this key the payload must be a Bundle, or the cast throws ClassCastException.
            return new ChatFragment().withArguments((Bundle) payload);
        }

        return super.createFragment(key, payload);
    }
}
