/*
 * Declares the dealer feature's bindings for one activity's injection scope. Types marked
 * singletonInScope become one shared instance within that scope, so screens that ask for
 * DealersPresenter, SearchPager or DealersScreenRouter share one object and its state. Requests
 * for AbstractDealerListScreen are served by the scoped DealersListPresenter.
 */
package com.ralvadex.dm.lib.features.dealers.di;

import app.di.modules.activity.ActivityModule;
import app.booking.select.AbstractDealerListScreen;
import app.booking.select.ServicesListPresenter;
import app.booking.select.ServicesListViewModel;
import app.chat.dealer.ChatPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.DealerComponent;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter;
import com.ralvadex.dm.lib.features.dealers.search.DealersListPresenter;
import com.ralvadex.dm.lib.features.dealers.search.DealersListUpdater;
import com.ralvadex.dm.lib.features.dealers.search.DealersPresenter;
import com.ralvadex.dm.lib.features.dealers.SearchPager;
import com.ralvadex.dm.lib.features.news.feed.VideoNewsViewModel;

public class DealersModule extends ActivityModule {

    public DealersModule(BaseActivity activity) {
        // The parent constructor runs first, so the module is tied to the given activity before
        // any binding is added.
        super(activity);

        bind(DealersPresenter.class).singletonInScope();

        bind(AbstractDealerListScreen.class).to(DealersListPresenter.class).singletonInScope();

        bind(SearchPager.class).singletonInScope();

        bind(ServicesListViewModel.class).singletonInScope();
        bind(ServicesListPresenter.class).singletonInScope();

        // ChatPresenter through DealersListUpdater have no singletonInScope call, so this module
        // does not make them shared within the scope.
        bind(ChatPresenter.class);

        bind(VideoNewsViewModel.class);

        bind(DealerActionViewModel.class);

        bind(DealerSearchPresenter.class);

        bind(DealerMapFragment.class);

        bind(DealersListUpdater.class);
        bind(DealerComponent.class).singletonInScope();

        bind(DealersScreenRouter.class).singletonInScope();


    }
}
