/*
 * Dealer-selection screen for a test-drive booking that narrows the inherited dealer search to
 * dealers for the car in the current service record. fetchDealers and fetchFavourites build paged
 * queries through the dealers repository. buildSearchInfo builds the matching filter for the
 * search-results screen, and onSearchClick opens that screen once the current location is known.
 * In all four, an unknown location (GeoLocation.NULL) makes the query fall back to the national
 * sales company id chosen in the provider; a known location leaves that id null.
 */
package com.prisator.testdrive.viewmodels;

import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.guest.data.CarDataSource;
import app.session.rx.ErrorReportingSuccessObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;
import com.ralvadex.dm.lib.features.testdrive.registration.SelectDealerPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HondaTestDriveSelectDealerViewModel extends SelectDealerPresenter {
    private final NscIdProvider nscIdProvider;
    /**
     * The same repository passed to the superclass, kept here to build queries.
     */
    private final DealersRepository dealerSearchApi;

    protected HondaTestDriveSelectDealerViewModel(
            BaseActivity baseActivity,
            DealersRepository dealerSearchApi,
            CarDataSource carDataSource,
            AuthSession authSession,
            ScreenPresenter navigator,
            NscIdProvider nscIdProvider
    ) {
        super(baseActivity, dealerSearchApi, carDataSource, authSession, navigator);
        this.dealerSearchApi = dealerSearchApi;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation geoLocation, int skip, int take) {
        // The car id comes from the presenter's service record and limits results to dealers for
        // that car.
        CatalogVehicle catalogVehicle = presenter.getServiceRecord().getCatalogVehicle();

        return dealerSearchApi.query()
                .setFavorite(true)
                .setGeoLocation(geoLocation)
                .setDealerCarId(catalogVehicle.getId())
                .setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    public void onSearchClick() {
        SearchInfoDealers searchInfo = new SearchInfoDealers();
        searchInfo.setSales(true);
        // The location is delivered on the main thread because the success handler navigates.
        Single<GeoLocation> geoLocation = getCurrentLocation().observeOn(AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<GeoLocation> observer = new ErrorReportingSuccessObserver<GeoLocation>(getBaseActivity()) {
            @Override
            public void onSuccess(GeoLocation t) {
                super.onSuccess(t);
                // Opens dealer-only search results restricted to sales, with a filter built from
                // the resolved location.
                screenPresenter.navigateForResult(ServiceLocator.dealersFeature.searchResultsScreen(new SearchInfoType[]{SearchInfoType.Dealers}, searchInfo, buildSearchInfo(t), true), 3);
            }
        };
        geoLocation.subscribeWith(observer);
        // Registering the observer lets the presenter dispose this subscription along with its
        // others.
        registerDisposable(observer);
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation geoLocation, int skip, int take) {
        CatalogVehicle catalogVehicle = presenter.getServiceRecord().getCatalogVehicle();

        return dealerSearchApi.query()
                .setGeoLocation(geoLocation)
                .setDealerCarId(catalogVehicle.getId())
                .setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setSales(true)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {
        CatalogVehicle catalogVehicle = presenter.getServiceRecord().getCatalogVehicle();

        DealerSearchInfo dealerSearchInfo = new DealerSearchInfo();
        dealerSearchInfo.setDealerCarId(catalogVehicle.getId());
        dealerSearchInfo.setSales(true);
        // Same fallback rule as the queries, so the search screen filters the way the list did.
        dealerSearchInfo.setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);
        return dealerSearchInfo;
    }
}
