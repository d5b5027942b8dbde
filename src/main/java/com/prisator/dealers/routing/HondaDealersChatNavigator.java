/*
 * Routes dealer chat screens: createFragment turns two screen keys into fragments here and passes
 * every other key on to DealersRouter.
 */
package com.prisator.dealers.routing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.chat.ui.ChatFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersRouter;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;

public class HondaDealersChatNavigator extends DealersRouter {

    public HondaDealersChatNavigator(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Fragment createFragment(String screenKey, Object params) {

        if (screenKey.equals("KEY_SELECT_DEALER")) {
            return new HondaSelectDealerFragment();
        }

        if (screenKey.equals("KEY_CHAT_MAIN")) {
            // params must be a Bundle for this key, otherwise the cast throws ClassCastException.
            return new ChatFragment().withArguments((Bundle) params);
        }

        return super.createFragment(screenKey, params);
    }
}
