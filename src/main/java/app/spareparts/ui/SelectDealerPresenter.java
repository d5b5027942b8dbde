/*
 * Drives the dealer-picking screen of the spare-parts flow. It queries dealers, and favourite
 * dealers, near a location, filtered by the brand of the vehicle on the shared service record. The
 * chosen dealer goes back to the request presenter. The request presenter and tracker are set by
 * injection after construction, so the fetch methods and callbacks depend on that having happened.
 */
package app.spareparts.ui;

import android.os.Bundle;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsServiceRecord;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

public class SelectDealerPresenter extends BaseDealerSearchFragment {

    /**
     * Set by SelectDealerInjector after the constructor returns, so it is null until then. It
     * supplies the shared service record and receives the selection and back presses.
     */
    protected SparePartsRequestPresenter presenter;
    /**
     * Kept here as well as passed to the base class so the fetch methods can start their own
     * queries.
     */
    private final DealersRepository queryBuilder;

    AnalyticsTracker analyticsTracker;

    protected SelectDealerPresenter(BaseActivity baseActivity, DealersRepository queryBuilder, CarDataSource carDataSource, AuthSession authSession, ScreenPresenter screenPresenter) {
        super(baseActivity, queryBuilder, carDataSource, authSession, screenPresenter);

        this.queryBuilder = queryBuilder;

    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation geoLocation, int skip, int take) {

        SparePartsServiceRecord serviceRecord = presenter.getServiceRecord();

        // Stays null when the record has no vehicle; otherwise it becomes a one-element list
        // holding the vehicle model's brand id.
        List<String> brands = null;

        if (serviceRecord.getUserVehicle() != null) {
            brands = Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId());
        }

        // skip and take are passed through unchanged from the base class's paging.
        return queryBuilder.query().setBrandIds(brands)
                .setGeoLocation(geoLocation)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation geoLocation, int skip, int take) {

        SparePartsServiceRecord serviceRecord = presenter.getServiceRecord();

        List<String> brands = null;

        if (serviceRecord.getUserVehicle() != null) {
            brands = Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId());
        }

        // Same query as fetchDealers, with the favourite flag added.
        return queryBuilder.query().setBrandIds(brands)
                .setFavorite(true)
                .setGeoLocation(geoLocation)
                .setSkip(skip)
                .setTake(take)
                .build();

    }



    @Override
    public void init(com.tbruyelle.rxpermissions2.RxPermissions host, Bundle args) {
        super.init(host, args);

        analyticsTracker.logEvent(ResourceIds.SpareParts_SelectDealer_ScreenOpened);

    }

    @Override
    public boolean onBackPressed() {
        // The request presenter logs the press before its base handling; returning true reports
        // the press as consumed here.
        presenter.onBack();
        return true;
    }

    @Override
    public void onDealerSelected(DealerShort dealerShort) {
        analyticsTracker.logEvent(ResourceIds.SpareParts_SelectDealer_DealerSelected);
        presenter.selectDealer(dealerShort);
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {

        SparePartsServiceRecord serviceRecord = presenter.getServiceRecord();

        List<String> brands = null;

        if (serviceRecord.getUserVehicle() != null) {
            brands = Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId());
        }

        // The search info carries only the brand filter, built the same way as in the fetch
        // methods.
        DealerSearchInfo searchInfo = new DealerSearchInfo();
        searchInfo.setBrandIds(brands);

        return searchInfo;
    }
}
