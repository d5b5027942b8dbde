/*
 * Adapts the shared dealer search screen to the insurance flow by narrowing queries and search
 * info to the brand of the vehicle in the current insurance record held by dealerSelection.
 * fetchDealers and fetchFavourites build paged queries from a location plus skip and take. Picking
 * a dealer stores it in that record, logs an analytics event and advances the
 * InsuranceDetailsPresenter flow. The analytics, detailsPresenter and dealerSelection fields are
 * filled by the member injector after construction, so they are null inside the constructor and
 * until injection runs.
 */
package app.insurance.dealer;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.location.AuthSession;
import app.guest.data.CarDataSource;
import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceServiceRecord;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

public class DealerSearchPresenter extends BaseDealerSearchFragment {
    /**
     * The same repository passed to the superclass, kept here to build insurance-specific queries.
     */
    private final DealersRepository dealerSearchApi;
    protected InsurancePresenter dealerSelection;
    AnalyticsTracker analytics;
    InsuranceDetailsPresenter detailsPresenter;

    protected DealerSearchPresenter(BaseActivity activity, DealersRepository dealersApi,
                                    CarDataSource carDataSource, AuthSession authSession,
                                    ScreenPresenter screenPresenter) {
        super(activity, dealersApi, carDataSource, authSession, screenPresenter);
        this.dealerSearchApi = dealersApi;
    }

    @Override
    protected Single<DealersQueryResult>  fetchDealers(GeoLocation geo, int skip, int take) {
        // With no vehicle in the record, brandIds is null. Otherwise it is a one-element list of
        // the vehicle's brand id, so brand id "7" gives ["7"]. A present vehicle must have a model
        // and a brand, or the chained getters throw NullPointerException.
        InsuranceServiceRecord request = dealerSelection.getRecord();
        String carBrand = (request.getUserVehicle() != null) ?
                request.getUserVehicle().getModel().getBrand().getId() : null;
        List<String> brandIds = request.getUserVehicle() != null ? Arrays.asList(carBrand) : null;
        return dealerSearchApi.query()
                .setBrandIds(brandIds)
                .setGeoLocation(geo)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation geo, int skip, int take) {
        // Same brand narrowing as fetchDealers, with setFavorite(true) added to the query.
        InsuranceServiceRecord request = dealerSelection.getRecord();
        String carBrand = (request.getUserVehicle() != null) ?
                request.getUserVehicle().getModel().getBrand().getId() : null;
        List<String> brandIds = request.getUserVehicle() != null ? Arrays.asList(carBrand) : null;
        return dealerSearchApi.query()
                .setBrandIds(brandIds)
                .setFavorite(true)
                .setGeoLocation(geo)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    public void init(RxPermissions presenterParams, Bundle args) {
        // analytics must already be injected by this point, since the screen-open event is logged
        // right after the superclass setup.
        super.init(presenterParams, args);
        analytics.logEvent(ResourceIds.Insurance_SelectDealer_ScreenOpened);
    }

    @Override
    public boolean onBackPressed() {
        // The superclass back handling is not called; returning true reports the press as handled.
        detailsPresenter.handleBack();
        return true;
    }

    @Override
    public void onDealerSelected(DealerShort d) {
        analytics.logEvent(ResourceIds.Insurance_SelectDealer_DealerSelected);
        // The dealer is stored before onDealerPicked advances the flow, so the next step finds it
        // in the record.
        dealerSelection.setDealer(d);
        detailsPresenter.onDealerPicked();
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geo) {
        // Uses the same brand rule as the queries, so the search info matches the brand filter of
        // the listed dealers.
        InsuranceServiceRecord request = dealerSelection.getRecord();
        String carBrand = (request.getUserVehicle() != null) ?
                request.getUserVehicle().getModel().getBrand().getId() : null;
        List<String> brandIds = request.getUserVehicle() != null ? Arrays.asList(carBrand) : null;
        DealerSearchInfo info = new DealerSearchInfo();
        info.setBrandIds(brandIds);
        return info;
    }
}
