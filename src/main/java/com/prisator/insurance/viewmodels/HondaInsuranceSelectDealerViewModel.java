/*
 * Dealer search for insurance that narrows the inherited dealer list, the favourites list and the
 * search summary to the brand of the vehicle in the current insurance record. When the location
 * equals GeoLocation.NULL, it also adds the selected national sales company id. All three
 * overrides read the record from dealerSelection, so that record must be set before any search
 * runs. The two fetch methods pass skip and take through for paging.
 */
package com.prisator.insurance.viewmodels;

import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.guest.data.CarDataSource;
import app.insurance.dealer.DealerSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceServiceRecord;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

public class HondaInsuranceSelectDealerViewModel extends DealerSearchPresenter {

    /**
     * The DealerService2 repository is also handed to the superclass; the copy kept here is used
     * to build the queries.
     */
    private final DealersRepository dealersRepository;
    private final NscIdProvider nscIdProvider;

    protected HondaInsuranceSelectDealerViewModel(BaseActivity baseActivity,  DealersRepository dealersRepository, CarDataSource carDataSource, AuthSession authSession, ScreenPresenter presenter, NscIdProvider nscIdProvider) {
        super(baseActivity, dealersRepository, carDataSource, authSession, presenter);
        this.dealersRepository = dealersRepository;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation location, int skip, int take) {
        InsuranceServiceRecord insuranceServiceRecord = dealerSelection.getRecord();

        // With no user vehicle, brandIds stays null and no brand filter is set. Otherwise it
        // becomes a one-element list: for a vehicle whose brand id is b, it becomes [b]. The
        // vehicle's model and brand must then be non-null.
        List<String> brandIds = null;
        if (insuranceServiceRecord.getUserVehicle() != null) {
            brandIds = Arrays.asList(insuranceServiceRecord.getUserVehicle().getModel().getBrand().getId());
        }

        // The national sales company id is sent only when location equals GeoLocation.NULL. For a
        // real location the id is null and the search relies on the location alone.
        return dealersRepository
                .query()
                .setBrandIds(brandIds)
                .setGeoLocation(location)
                .setNationalSalesCompanyId(location.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation location, int skip, int take) {
        InsuranceServiceRecord insuranceServiceRecord = dealerSelection.getRecord();

        List<String> brandIds = null;
        if (insuranceServiceRecord.getUserVehicle() != null) {
            brandIds = Arrays.asList(insuranceServiceRecord.getUserVehicle().getModel().getBrand().getId());
        }

        // Same filters and paging as fetchDealers, plus setFavorite(true), so only favourite
        // dealers are returned.
        return dealersRepository
                .query()
                .setBrandIds(brandIds)
                .setFavorite(true)
                .setGeoLocation(location)
                .setNationalSalesCompanyId(location.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {
        InsuranceServiceRecord insuranceServiceRecord = dealerSelection.getRecord();

        List<String> brandIds = null;
        if (insuranceServiceRecord.getUserVehicle() != null) {
            brandIds = Arrays.asList(insuranceServiceRecord.getUserVehicle().getModel().getBrand().getId());
        }

        // The search info repeats the brand and national sales company rules of the queries, so
        // the summary matches the filters actually used. It carries no paging or favourite flag.
        DealerSearchInfo searchInfo = new DealerSearchInfo();

        searchInfo.setBrandIds(brandIds);
        searchInfo.setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);

        return searchInfo;
    }
}
