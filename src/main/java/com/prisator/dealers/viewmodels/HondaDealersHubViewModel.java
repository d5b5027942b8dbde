/*
 * Chooses the hub tabs for the dealers screen: createTab turns each feature toggle, keyed by its
 * title, into a Chapter holding a number, a title string and a fragment factory.
 */
package com.prisator.dealers.viewmodels;

import app.services.presenter.ServicesPresenter;
import app.services.ui.ServicesFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.FeatureToggle;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.screens.DealerShopFragment;
import com.ralvadex.dm.lib.features.dealers.search.DealersPresenter;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.inject.NewsListFragment;
import com.prisator.dealers.fragments.HondaDealersHubContactsFragment;
import com.prisator.mapbox.R;

public class HondaDealersHubViewModel extends DealersPresenter {

    public HondaDealersHubViewModel(BaseActivity activity, ServicesPresenter servicesPresenter, NewsRepository newsRepository, DealersRepository dealersRepository, AppConfig appConfig) {
        super(activity, servicesPresenter, newsRepository, dealersRepository, appConfig);
    }

    @Override
    protected Chapter createTab(FeatureToggle tab) {
        // Matching on the title is exact and case-sensitive; an unknown title such as "Services"
        // returns null.
        switch (tab.getTitle()) {
            case "services":
                // Each factory ignores its context argument and builds a new fragment on every
                // call.
                return new Chapter(2, R.string.nav_services, context -> new ServicesFragment());
            case "news":
                return new Chapter(1, R.string.nav_news, context -> new NewsListFragment());
            case "contacts":
                // The contacts tab uses this app's own contacts fragment, while the shop tab uses
                // the shared DealerShopFragment.
                return new Chapter(3, R.string.nav_contacts, context -> new HondaDealersHubContactsFragment());
            case "shop":
                return new Chapter(4, R.string.nav_shop, context -> new DealerShopFragment());
        }

        return null;
    }
}
