/*
 * Dealer-search chat presenter that adds a national sales company id from NscIdProvider to the
 * dealer search request. Its constructor passes the base presenter's collaborators straight
 * through. The one change from the base is how the search info is built.
 */
package com.prisator.chat.viewmodels;

import app.chat.dealer.DealerSearchChatPresenter;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;

/* Sends the selected nationalSalesCompanyId only when the location is GeoLocation.NULL, otherwise null */
public class HondaChatSelectDealerViewModel extends DealerSearchChatPresenter {
    /**
     * Source of the selected national sales company id, read on each search build rather than
     * cached.
     */
    private final NscIdProvider nscIdProvider;

    protected HondaChatSelectDealerViewModel(
            BaseActivity baseActivity,
            DealersRepository dealersRepository,
            CarDataSource carDataSource,
            AuthSession authSession,
            ScreenPresenter router,
            NscIdProvider nscIdProvider) {
        super(baseActivity, dealersRepository, carDataSource, authSession, router);
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {
        DealerSearchInfo dealerSearchInfo = new DealerSearchInfo();
        // equals is called on geoLocation, so the argument must be non-null; a plain null throws
        // here rather than counting as GeoLocation.NULL. The new DealerSearchInfo gets no other
        // fields set, so everything else stays at its defaults.
        dealerSearchInfo.setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);
        return dealerSearchInfo;
    }
}
