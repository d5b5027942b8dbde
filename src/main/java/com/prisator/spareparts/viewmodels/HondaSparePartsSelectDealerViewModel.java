/*
 * Narrows the shared dealer-selection presenter to the user's vehicle brand and, when no location
 * is known, to the selected national sales company. All three overrides read the current service
 * record from presenter and derive the same brand-id list and sales-company id. Two of them feed
 * these into a DealersRepository query builder, and one puts them into a DealerSearchInfo. The
 * fetch overrides pass skip and take through unchanged, so paging is driven by the superclass.
 */
package com.prisator.spareparts.viewmodels;

import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.guest.data.CarDataSource;
import app.spareparts.ui.SelectDealerPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.services.model.UserVehicleServiceRecord;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsServiceRecord;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

public class HondaSparePartsSelectDealerViewModel extends SelectDealerPresenter {

    /**
     * The same repository passed to the superclass, kept here because this subclass builds its own
     * queries from it.
     */
    private final DealersRepository dealerQuery;
    private final NscIdProvider nscIdProvider;

    protected HondaSparePartsSelectDealerViewModel(BaseActivity baseActivity, DealersRepository dealersRepository, CarDataSource carDataSource, AuthSession authSession, ScreenPresenter screenPresenter, NscIdProvider nscIdProvider) {
        super(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
        this.dealerQuery = dealersRepository;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation geoLocation, int skip, int take) {

        UserVehicleServiceRecord serviceRecord = presenter.getServiceRecord();

        // A user vehicle yields a one-element list holding its brand id. With no vehicle the list
        // is null, and the builder receives that null as is.
        List<String> brandIds = serviceRecord.getUserVehicle() != null ? Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId()) : null;

        // The sales-company id is set only when geoLocation equals GeoLocation.NULL. With a real
        // location it is passed as null, so the brand list and the location are the filters.
        return dealerQuery.query()
                .setBrandIds(brandIds)
                .setGeoLocation(geoLocation)
                .setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation geoLocation, int skip, int take) {

        UserVehicleServiceRecord serviceRecord = presenter.getServiceRecord();

        List<String> brandIds = serviceRecord.getUserVehicle() != null ? Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId()) : null;

        // Same query as fetchDealers plus the favorite flag, so the brand and sales-company
        // filters match between the full list and the favourites list.
        return dealerQuery.query()
                .setBrandIds(brandIds)
                .setFavorite(true)
                .setGeoLocation(geoLocation)
                .setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setSkip(skip)
                .setTake(take)
                .build();
    }


    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation location) {

        UserVehicleServiceRecord serviceRecord = presenter.getServiceRecord();

        List<String> brandIds = serviceRecord.getUserVehicle() != null ? Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId()) : null;

        // Mirrors the filters of the fetch methods but carries no location, skip or take. For
        // example, with a vehicle of brand id b and a known location, it holds the brand list [b]
        // and a null sales-company id.
        DealerSearchInfo searchInfo = new DealerSearchInfo();
        searchInfo.setBrandIds(brandIds);
        searchInfo.setNationalSalesCompanyId(location.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);

        return searchInfo;
    }
}
