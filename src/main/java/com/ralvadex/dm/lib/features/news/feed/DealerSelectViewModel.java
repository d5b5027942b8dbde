/*
 * Runs the inherited dealer search over a fixed list of dealer ids from the launch arguments, and
 * dials the first phone of the dealer the user picks. init stores the ids before the base class
 * starts searching. buildSearchInfo puts those ids and the current location into each query.
 * onDealerSelected ends the screen through the shared ScreenPresenter.
 */
package com.ralvadex.dm.lib.features.news.feed;

import android.os.Bundle;

import app.guest.data.CarDataSource;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

import java.util.List;

/**
 * Dealer picker opened from a special offer: lists the dealers of the offer, whose ids come in
 * the "DEALERS_IDS" argument, and calls the one the user picks.
 */
public class DealerSelectViewModel extends BaseDealerSearchFragment {

    /**
     * Ids read from the "DEALERS_IDS" argument; null when the bundle is null or holds no such
     * list.
     */
    protected List<String> dealersIds;

    protected DealerSelectViewModel(BaseActivity baseActivity, DealersRepository dealersRepository,
                                    CarDataSource carDataSource, AuthSession authSession,
                                    ScreenPresenter screenPresenter) {
        super(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
    }

    @Override
    public void init(com.tbruyelle.rxpermissions2.RxPermissions permissions, Bundle bundle) {
        // The ids must be known before the base class runs the first query.
        dealersIds = bundle != null ? bundle.getStringArrayList("DEALERS_IDS") : null;
        super.init(permissions, bundle);
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {
        DealerSearchInfo info = new DealerSearchInfo();
        // The stored list is passed as it is, so a null list reaches DealerSearchInfo as null.
        info.setDealersIds(dealersIds);
        info.setGeoLocation(geoLocation);
        return info;
    }

    /**
     * Dials the dealer's first phone number and closes the picker.
     */
    @Override
    public void onDealerSelected(DealerShort dealer) {
        // A dealer whose phone list is null or empty is not dialled, but the picker still closes
        // below.
        if (dealer.getPhones() != null && !dealer.getPhones().isEmpty()) {
            AppUtils.dialPhone(getContext(), dealer.getPhones().get(0), null);
        }
        // Runs whether or not a number was dialled, so every selection ends the picker.
        screenPresenter.exit();
    }
}
