/*
 * Dealer-selection step of the test-drive flow, built on the base dealer search screen. Its three
 * query hooks limit results to dealers for the catalog vehicle already stored in the registration
 * presenter's record. Search and the main list also set the sales flag. Screen opening, back
 * presses and dealer picks log analytics, and the last two hand control back to the registration
 * presenter. The fields set by SelectDealerMembersInjector must be in place before init or any
 * hook runs.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.resources.ResourceIds;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

import io.reactivex.Single;

public class SelectDealerPresenter extends BaseDealerSearchFragment {
    AnalyticsTracker analytics;
    private final DealersRepository dealersQuery;
    protected TestDriveRegistrationPresenter presenter;

    protected SelectDealerPresenter(BaseActivity baseActivity, DealersRepository dealersRepository, CarDataSource carDataSource, AuthSession authSession, ScreenPresenter screenPresenter) {
        super(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
        // The repository is kept here to build queries in the fetch hooks, and it is also passed
        // to the superclass.
        this.dealersQuery = dealersRepository;
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {
        // The vehicle is read at call time from the live record, so it must be set by now, or
        // getId throws. The search info carries only the car id and the sales flag.
        CatalogVehicle catalogVehicle = this.presenter.getServiceRecord().getCatalogVehicle();
        DealerSearchInfo dealerSearchInfo = new DealerSearchInfo();
        dealerSearchInfo.setDealerCarId(catalogVehicle.getId());
        dealerSearchInfo.setSales(true);
        return dealerSearchInfo;
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation geoLocation, int skip, int take) {
        CatalogVehicle catalogVehicle = this.presenter.getServiceRecord().getCatalogVehicle();
        // skip and take pass straight through to the query. For example, skip 20 with take 10 asks
        // for the third page of ten dealers.
        return this.dealersQuery.query().setGeoLocation(geoLocation).setDealerCarId(catalogVehicle.getId()).setSales(true).setSkip(skip).setTake(take).build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation geoLocation, int skip, int take) {
        CatalogVehicle catalogVehicle = this.presenter.getServiceRecord().getCatalogVehicle();
        // Unlike fetchDealers, this query sets the favourite flag and leaves the sales flag unset,
        // still filtered by the same car id and location.
        return this.dealersQuery.query().setFavorite(true).setGeoLocation(geoLocation).setDealerCarId(catalogVehicle.getId()).setSkip(skip).setTake(take).build();
    }

    @Override
    public void init(com.tbruyelle.rxpermissions2.RxPermissions view, Bundle bundle) {
        // The base screen is set up before the open event is logged, and analytics must already be
        // injected at this point.
        super.init(view, bundle);
        this.analytics.logEvent(ResourceIds.TestDrive_SelectDealer_ScreenOpened);
    }

    @Override
    public boolean onBackPressed() {
        this.analytics.logEvent(ResourceIds.TestDrive_SelectDealer_BackButtonPushed);
        this.presenter.onBack();
        // Returning true marks the back press as handled, and the registration presenter chooses
        // which step to show next.
        return true;
    }

    @Override
    public void onDealerSelected(DealerShort dealerShort) {
        this.analytics.logEvent(ResourceIds.TestDrive_SelectDealer_DealerSelected);
        // The chosen dealer goes to the registration presenter, which decides what happens next.
        this.presenter.selectDealer(dealerShort);
    }
}
