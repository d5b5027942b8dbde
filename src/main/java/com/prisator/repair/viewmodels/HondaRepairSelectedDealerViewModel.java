/*
 * Narrows the repair dealer search to service dealers for the brand of the vehicle in the current
 * service record. onSearchClick resolves the current location and opens the dealer search results
 * screen with criteria from buildSearchInfo. fetchDealers and fetchFavourites build paged queries
 * through the dealers repository with the same field list, brand filter and service flag; the
 * favourites query adds the favourite filter. All three read the record from the inherited
 * presenter and switch to the selected national sales company id when the location equals
 * GeoLocation.NULL.
 */
package com.prisator.repair.viewmodels;

import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.rx.ErrorReportingSuccessObserver;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerFieldType;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.repair.details.RepairSearchFragment;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;
import com.ralvadex.dm.lib.features.services.model.UserVehicleServiceRecord;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HondaRepairSelectedDealerViewModel extends RepairSearchFragment {

    /**
     * The same instance is also passed to the parent constructor; this class keeps it to build its
     * own queries.
     */
    private final DealersRepository dealerService;
    /**
     * Supplies the national sales company id used when no location is known.
     */
    private final NscIdProvider nscIdProvider;

    protected HondaRepairSelectedDealerViewModel(BaseActivity baseActivity,
                                                 final DealersRepository dealerService,
                                                 final CarDataSource carDataSource,
                                                 final AuthSession authSession,
                                                 final ScreenPresenter screenPresenter,
                                                 final NscIdProvider nscIdProvider) {
        super(baseActivity, dealerService, carDataSource, authSession, screenPresenter);
        this.dealerService = dealerService;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    public void onSearchClick() {
        // Marks the search as a service-dealer search; the observer below captures it and passes
        // it to the results screen.
        SearchInfoDealers searchInfoDealers = new SearchInfoDealers();
        searchInfoDealers.setService(true);
        // The location result is delivered on the Android main thread, where navigation happens.
        Single<GeoLocation> single = getCurrentLocation().observeOn(AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<GeoLocation> observer =
                new ErrorReportingSuccessObserver<GeoLocation>(getBaseActivity()) {
                    @Override
                    public void onSuccess(GeoLocation geoLocation) {
                        super.onSuccess(geoLocation);
                        // Opens the results screen for dealers only, with 3 passed as the request
                        // code for the returned result.
                        screenPresenter.navigateForResult(ServiceLocator.dealersFeature.searchResultsScreen(new SearchInfoType[]{SearchInfoType.Dealers}, searchInfoDealers,
                                buildSearchInfo(geoLocation), true), 3);
                    }
                };
        single.subscribeWith(observer);
        // The cast relies on the observer type implementing Disposable.
        registerDisposable((Disposable) observer);
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation geoLocation, int skip, int take) {
        UserVehicleServiceRecord record = presenter.getServiceRecord();
        // With no vehicle on the record the brand filter is null; otherwise it holds one id, so a
        // model of brand "X" gives ["X"].
        List<String> brands = record.getUserVehicle() != null ? Arrays.asList(record.getUserVehicle().getModel().getBrand().getId()) : null;

        return dealerService.query().setFields(Arrays.asList(
                DealerFieldType.Brands, DealerFieldType.ServiceDays, DealerFieldType.WorkDays, DealerFieldType.ServiceMenCount
        )).setBrandIds(brands).setGeoLocation(geoLocation)
                .setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setService(true).setSkip(skip).setTake(take).build();
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {
        UserVehicleServiceRecord record = presenter.getServiceRecord();
        // Applies the same brand rule as the queries, but as an immutable single-element list.
        List<String> brands = record.getUserVehicle() != null ? Collections.singletonList(record.getUserVehicle().getModel().getBrand().getId()) : null;
        DealerSearchInfo searchInfo = new DealerSearchInfo();
        searchInfo.setFields(Arrays.asList(
                DealerFieldType.Brands, DealerFieldType.ServiceDays, DealerFieldType.WorkDays, DealerFieldType.ServiceMenCount
        ));
        searchInfo.setBrandIds(brands);
        searchInfo.setService(true);
        // The criteria carry no location; the location only decides whether the national sales
        // company filter is set.
        searchInfo.setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);
        return searchInfo;
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(final GeoLocation geoLocation, final int skip, final int take) {
        UserVehicleServiceRecord record = presenter.getServiceRecord();
        List<String> brands = record.getUserVehicle() != null ? Arrays.asList(record.getUserVehicle().getModel().getBrand().getId()) : null;
        // Mirrors fetchDealers with the favourite filter added, so skip and take page through
        // favourites only.
        return dealerService.query()
                .setFields(Arrays.asList(DealerFieldType.Brands,
                        DealerFieldType.ServiceDays,
                        DealerFieldType.WorkDays,
                        DealerFieldType.ServiceMenCount))
                .setBrandIds(brands).setFavorite(true)
                .setGeoLocation(geoLocation)
                .setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setService(true).setSkip(skip).setTake(take).build();
    }
}
