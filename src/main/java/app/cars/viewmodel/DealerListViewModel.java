/*
 * Dealer search screen used while adding a car. It queries DealersRepository page by page with
 * skip and take, filtered by the search location, the brand selected in AddCarViewModel and the
 * NSC id from NscIdProvider. Back presses and dealer taps are forwarded to that presenter.
 * DealerListMembersInjector sets the presenter after construction, so the fetch and callback
 * methods work only once injection is done.
 */
package app.cars.viewmodel;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class DealerListViewModel extends BaseDealerSearchFragment {
    /**
     * Null until the member injector runs; every fetch and callback below dereferences it.
     */
    protected AddCarViewModel presenter;

    private final DealersRepository dealerStore;
    protected final NscIdProvider nscIdProvider;

    protected DealerListViewModel(BaseActivity activity, DealersRepository dealerStore, CarDataSource carDataSource, AuthSession authSession, ScreenPresenter controller, NscIdProvider nscIdProvider) {
        super(activity, dealerStore, carDataSource, authSession, controller);
        this.dealerStore = dealerStore;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation searchLocationData, int skip, int take) {
        // Reads the selected brand and casts it; this fails if no brand has been
        // chosen yet.
        List brands = Collections.singletonList(presenter.getSelectedBrand().getValue().getId());
        // A new query is built on each call, and skip and take pass through unchanged; for
        // example, skip 20 with take 10 asks for results 21 to 30.
        return dealerStore.query()
                .setGeoLocation(searchLocationData)
                .setBrandIds(brands)
                .setNationalSalesCompanyId(nscIdProvider.getSelectedNscId())
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation geolocation, int skip, int take) {
        // Uses the same filters as fetchDealers plus the favourite flag, so the results are
        // restricted to favourites of the selected brand.
        List brands = Collections.singletonList(presenter.getSelectedBrand().getValue().getId());
        return dealerStore.query()
                .setGeoLocation(geolocation)
                .setBrandIds(brands)
                .setNationalSalesCompanyId(nscIdProvider.getSelectedNscId())
                .setFavorite(true)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled here and leaves navigation to the
        // presenter.
        presenter.navigateBack();
        return true;
    }

    @Override
    public void onDealerSelected(DealerShort dealerShort) {
        presenter.selectDealer(dealerShort);
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {
        // Ignores the location and returns a freshly constructed DealerSearchInfo.
        return new DealerSearchInfo();
    }
}
