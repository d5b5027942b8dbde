/*
 * Hosts the dealer chat flow in an empty layout with no drawer and no toolbar. Its scope is the
 * inbox module with the dealer search screen rebound to DealerSearchChatPresenter. On creation it
 * gives the injected DealersRouter to the base class. It then opens either the chat for a dealer
 * passed in the intent or the dealer picker.
 */
package com.ralvadex.dm.lib.features.chat.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.di.RebindableModule;
import app.chat.dealer.DealerSearchChatPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersRouter;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

import toothpick.config.Module;

public class DealerChatActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    DealersRouter navigator;

    @Override
    protected Module createScopeModule() {
        RebindableModule module = getModulesProvider().inboxModule(this);
        module.rebind(BaseDealerSearchFragment.class).to(DealerSearchChatPresenter.class);
        return module;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigator(navigator);

        // The whole extras bundle, not only the DEALER entry, goes to the chat screen.
        if (getIntent().hasExtra("DEALER")) {
            getActivityRouter().navigateTo("KEY_CHAT_MAIN", getIntent().getExtras());
        } else {
            getActivityRouter().newScreenChain("KEY_SELECT_DEALER");
        }
    }
}
