/*
 * Base view model for dealer-list screens. loadAll gets a location, or GenericLocation.EMPTY if
 * that fails, and then fetches the first 3 favourites and the first 20 dealers in parallel.
 * buildList turns the two results into one flat list of section titles, dealers and, when more
 * dealers exist, a TimelineModel placeholder at the end; it then publishes the list into items and
 * updates dataState. onLoadMore fetches later pages of 20 and replaces the placeholder, and
 * favourite toggles splice a freshly fetched favourites block at the head of items. buildList sets
 * favouritesResult and dealersResult, so getFavouriteCount, onLoadMore and refreshFavourites need
 * one successful loadAll first.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.content.Intent;
import android.os.Bundle;

import app.resources.ResourceIds;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.dealers.activities.DealersOnMapActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.models.ListTitleWithButton;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DealersBasePresenter extends BaseViewModel {

    /**
     * The list the view observes, in this order: an optional favourites title with its entries, an
     * optional alphabetical title with dealers, and an optional TimelineModel placeholder last.
     */
    private final ObservableList<ModelAbstract> items = new ObservableList<>();
    private final DealersRepository dealersRepository;
    private final CarDataSource userSession;

    /**
     * Receives dealers that are already favourites when the user toggles them, instead of deleting
     * them at once; the deletion itself happens only through updateFavorite.
     */
    private final PublishSubject<DealerShort> deleteFavouriteSubject = PublishSubject.create();
    /**
     * True while a load-more request is in flight; onLoadMore's success handler also uses it to
     * decide whether to remove the placeholder.
     */
    private final AtomicBoolean loadingMore = new AtomicBoolean(false);

    private ErrorReportingSuccessObserver<List<ModelAbstract>> loadAllSubscription;
    private ErrorReportingSuccessObserver<DealersQueryResult> loadMoreSubscription;

    private com.tbruyelle.rxpermissions2.RxPermissions locationRequest;
    /**
     * Both results stay null until buildList runs inside a successful loadAll chain; later code
     * changes them in place.
     */
    private DealersQueryResult favouritesResult;
    private DealersQueryResult dealersResult;
    private final ScreenPresenter eventBus;
    private final AuthSession locationService;

    protected DealersBasePresenter(BaseActivity baseActivity, DealersRepository dealersRepository, CarDataSource userSession, AuthSession locationService, ScreenPresenter eventBus) {
        super(baseActivity);
        this.dealersRepository = dealersRepository;
        this.userSession = userSession;
        this.locationService = locationService;
        this.eventBus = eventBus;
        // The same handler is used for each result code; onDestroy removes these listeners.
        this.eventBus.setResultListener(13, this::onResultReceived);
        this.eventBus.setResultListener(12, this::onResultReceived);
        this.eventBus.setResultListener(11, this::onResultReceived);
        this.eventBus.setResultListener(15, this::onResultReceived);

    }

    protected int getFavouriteCount() {
        // This is the number of favourites loaded (at most 3 from the query), not the total;
        // getTotal can be larger.
        return favouritesResult.getResult().size();
    }

    public Observable<DataState> getDataState() {
        return dataState.observe();
    }

    public Observable<DealerShort> getDeleteFavouriteEvent() {
        return deleteFavouriteSubject.hide();
    }

    public ObservableList<ModelAbstract> getItems() {
        return items;
    }

    /**
     * @return title string resource id
     */
    public int getTitleResId() {
        return ResourceIds.select_dealer;
    }

    protected Single<GeoLocation> getCurrentLocation() {
        // Uses the RxPermissions stored by init, so init has to run before any load.
        Single<GenericLocation> geoLocationOb = locationService.requestSingleLocation(locationRequest);
        geoLocationOb = geoLocationOb.doOnSuccess(location -> {
            timber.log.Timber.d("doOnSuccess " + location);
        });
        geoLocationOb = geoLocationOb.doOnError((io.reactivex.functions.Consumer<Throwable>) e -> {
            timber.log.Timber.d(e.getMessage());
        });
        // A failed location lookup becomes GenericLocation.EMPTY, so loading continues without a
        // position instead of failing.
        geoLocationOb = geoLocationOb.onErrorReturn(throwable -> GenericLocation.EMPTY);
        return geoLocationOb.map(GenericLocation::toGeoLocation);
    }

    public void init(com.tbruyelle.rxpermissions2.RxPermissions locationRequest, Bundle savedInstance) {
        this.locationRequest = locationRequest;
        // A later init call while items already holds data does not reload.
        if (items.isEmpty()) {
            loadAll();
        }
    }

    public void loadAll() {

        // zip waits for both queries; if either fails, the whole chain fails and dataState becomes
        // ERROR.
        Single<List<ModelAbstract>> o = getCurrentLocation().flatMap(location -> {
            Single<DealersQueryResult> fetchFavouritesOb = fetchFavourites(location, 0, 3);
            Single<DealersQueryResult> fetchAllOb = fetchDealers(location, 0, 20);

            Single<List<ModelAbstract>> o1 = Single.zip(fetchFavouritesOb, fetchAllOb, this::buildList);
            return o1;
        });

        // Takes the first value of hasSingleBrand, or false if it completes without one;
        // hideBrands then clears brands on the built list.
        Single<Boolean> hideBrandsOb = userSession.hasSingleBrand().first(false);
        o = o.zipWith(hideBrandsOb, this::hideBrands);

        // Disposes any earlier loadAll so a slower old result cannot overwrite a newer list.
        if (loadAllSubscription != null && !loadAllSubscription.isDisposed()) {
            loadAllSubscription.dispose();
        }

        ErrorReportingSuccessObserver<List<ModelAbstract>> observer =
                new ErrorReportingSuccessObserver<List<ModelAbstract>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(List<ModelAbstract> items) {
                        super.onSuccess(items);
                        // Replaces the whole list, which drops any pages added by onLoadMore.
                        DealersBasePresenter.this.items.set(items);

                        // The list is empty only when both totals are zero and no placeholder was
                        // added.
                        if (DealersBasePresenter.this.items.isEmpty()) {
                            dataState.setState(DataState.EMPTY);
                        } else {
                            dataState.setState(DataState.CONTENT);
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        dataState.setState(DataState.LOADING);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dataState.setState(DataState.ERROR);
                    }
                };
        // Results are delivered on the scheduler from io.reactivex.android.schedulers.AndroidSchedulers before touching items and
        // dataState.
        o.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(observer);
        loadAllSubscription = observer;

        registerDisposable(loadAllSubscription);
    }

    protected Single<DealersQueryResult> fetchFavourites(GeoLocation location, int skip, int take) {
        // Same query as fetchDealers plus the favourite filter, so both use the subclass's search
        // info and the same location.
        return dealersRepository.query()
                .setSearchInfo(buildSearchInfo(location))
                .setFavorite(true)
                .setGeoLocation(location)
                .setSkip(skip)
                .setTake(take).build();
    }

    protected Single<DealersQueryResult> fetchDealers(GeoLocation location, int skip, int take) {
        return dealersRepository.query()
                .setSearchInfo(buildSearchInfo(location))
                .setGeoLocation(location)
                .setSkip(skip)
                .setTake(take).build();
    }

    public abstract void onDealerSelected(DealerShort dealerId);

    public void onDealerDistanceClick(DealerShort dealer) {
        Intent intent = new Intent(getContext(), DealersOnMapActivity.class);
        intent.putExtra("payload", dealer);
        getContext().startActivity(intent);
    }

    /**
     * Changes the DealerShort objects in place by giving them an empty brand list; titles and the
     * placeholder are left alone.
     */
    protected List<ModelAbstract> hideBrands(List<ModelAbstract> items, Boolean hidden) {
        if (hidden) {
            for (ModelAbstract item : items) {
                if (item instanceof DealerShort) {
                    ((DealerShort) item).setBrands(Collections.emptyList());
                }
            }
        }
        return items;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters result listeners so this presenter no longer reloads after it is destroyed.
        eventBus.removeResultListener(1);
        eventBus.removeResultListener(11);
        eventBus.removeResultListener(12);
        eventBus.removeResultListener(13);
        eventBus.removeResultListener(15);
    }

    public void onLoadMore() {
        // Paging stops once the loaded count reaches the total. With a total of 45, pages start at
        // 20 and 40, and after that 45 equals 45.
        boolean noMoreResults = dealersResult.getResult().size() == dealersResult.getTotal();
        if (noMoreResults) {
            return;
        }
        // Only one load-more runs at a time; the flag is cleared in onSuccess and onError, so a
        // later load-more call can run after either outcome.
        if (loadingMore.compareAndSet(false, true)) {
            if (loadMoreSubscription != null && !loadMoreSubscription.isDisposed()) {
                loadMoreSubscription.dispose();
            }

            // The next page starts at the number already loaded; after the first page this is 20.
            int startFrom = dealersResult.getResult().size();
            ErrorReportingSuccessObserver<DealersQueryResult> observer =
                    new ErrorReportingSuccessObserver<DealersQueryResult>(getBaseActivity()) {
                        @Override
                        public void onSuccess(DealersQueryResult searchResponse) {
                            super.onSuccess(searchResponse);
                            // While the flag is still true, this clears it and removes the last
                            // item, the placeholder added by buildList or the previous page.
                            if (loadingMore.compareAndSet(true, false)) {
                                items.remove(items.size() - 1);
                            }
                            // Appends to dealersResult so the next startFrom and the paging stop
                            // check count the new dealers.
                            dealersResult.getResult().addAll(searchResponse.getResult());
                            items.addAll(searchResponse.getResult());

                            // Compares only the loaded dealers against the dealer total.
                            if (dealersResult.getResult().size() < searchResponse.getTotal()) {
                                items.add(new TimelineModel());
                            }
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On error the placeholder stays at the end of items; only the flag is
                            // cleared, so a retry can run.
                            loadingMore.set(false);
                        }
                    };
            // A new location is requested for every page, so the offset may be applied to results
            // for a different position.
            getCurrentLocation().flatMap(location -> {
                return fetchDealers(location, startFrom, 20);
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(observer);
            loadMoreSubscription = observer;

            registerDisposable(loadMoreSubscription);
        }
    }

    public void onSearchClick() {
        eventBus.navigateTo("KEY_DEALERS_SEARCH");
    }

    public void onShowAllFavouritesClick() {
        // Opens the favourites screen with request code 2.
        eventBus.navigateForResult(ServiceLocator.dealersFeature.favoritesScreen(false), 2);
    }

    protected void onResultReceived(Object result) {
        if (result instanceof Bundle) {
            // Only a Bundle with RESULT_CHANGE_FAVORITES set to true causes a full reload; any
            // other result is ignored.
            boolean favoritesChanged = ((Bundle) result).getBoolean("RESULT_CHANGE_FAVORITES");
            if (favoritesChanged) {
                loadAll();
            }
        }
    }

    public void onUpdateFavorite(DealerShort dealer) {
        // Removing a favourite goes through the event stream; adding one calls the repository at
        // once.
        if (dealer.isFavorite()) {
            deleteFavouriteSubject.onNext(dealer);
        } else {
            updateFavorite(dealer);
        }
    }

    protected List<ModelAbstract> buildList(DealersQueryResult favourites, DealersQueryResult dealers) {
        // Stores both results as a side effect, on whatever thread the zip runs.
        this.favouritesResult = favourites;
        this.dealersResult = dealers;
        List items = new ArrayList();

        if (favourites.getTotal() > 0) {
            // The show-all button is enabled only when more than the 3 fetched favourites exist.
            // With a total of 5, 3 entries are shown and the button is on.
            ListTitleWithButton favouritesTitle = new ListTitleWithButton("FAVOURITES_ID", ResourceIds.dealers_favourites, ResourceIds.dealer_show_all, favourites.getTotal() > 3);
            items.add(favouritesTitle);
            items.addAll(favourites.getResult());
        }

        if (dealers.getTotal() > 0) {
            items.add(new ListTitle(ResourceIds.dealers_alphabetically));
            items.addAll(dealers.getResult());
        }

        // The placeholder marks further pages; for example, 20 loaded out of 45 adds it.
        if (dealers.getResult().size() < dealers.getTotal()) {
            items.add(new TimelineModel());
        }
        return items;
    }

    public void onRefresh() {

    }

    protected abstract DealerSearchInfo buildSearchInfo(GeoLocation geoLocation);

    public boolean onBackPressed() {
        return false;
    }

    public void updateFavorite(DealerShort dealer) {
        // The old state is read before the request, because the success handler sets the opposite
        // value.
        boolean wasFavorite = dealer.isFavorite();
        // After the add or delete completes, the first 3 favourites are fetched again; the result
        // reaches onSuccess on the main thread.
        Single<DealersQueryResult> o = (dealer.isFavorite()
                ? dealersRepository.deleteFavorite(dealer.getId())
                : dealersRepository.makeFavorite(dealer.getId()))
                .andThen(getCurrentLocation().flatMap(baseGeolocation -> {
                    return fetchFavourites(baseGeolocation, 0, 3);
                }));
        o = o.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ProgressAwareSuccessObserver<DealersQueryResult> observer =
                new ProgressAwareSuccessObserver<DealersQueryResult>(getBaseActivity()) {
                    @Override
                    public void onSuccess(DealersQueryResult favouritesPayload) {
                        super.onSuccess(favouritesPayload);
                        refreshFavourites(favouritesPayload);

                        // Starts after the new favourites block (title plus its entries) so only
                        // the dealer section is updated; the other dealers' favourite flags are
                        // left as they are.
                        for (int i = getFavouriteCount() + 1; i < items.size(); i++) {
                            ModelAbstract item = items.get(i);
                            if (!(item instanceof DealerShort)) {
                                continue;
                            }
                            DealerShort itemDealer = ((DealerShort) item);
                            // Sets the flag on the matching dealer and writes it back with set, so
                            // observers of items see the change even though it is the same object.
                            if (itemDealer.getId().equals(dealer.id)) {
                                itemDealer.setFavorite(!wasFavorite);
                                items.set(i, itemDealer);
                            }
                        }
                    }
                };
        o.subscribeWith(observer);
        registerDisposable(observer);

    }


    /**
     * Replaces the favourites block at the head of items with the new payload and leaves the
     * dealer section below it in place.
     */
    protected void refreshFavourites(DealersQueryResult favouritesPayload) {
        // The old block is removed only when it exists, that is, when the old total was above
        // zero.
        if (favouritesResult.getTotal() > 0) {
            // j is computed once, before any removal: the title plus each loaded favourite, so 3
            // favourites means 4 removals from index 0.
            for (int i = 0, j = getFavouriteCount() + 1; i < j; i++) {
                items.remove(0);
            }
        }

        favouritesResult = favouritesPayload;
        List itemsToAdd = new ArrayList();
        if (favouritesResult.getTotal() > 0) {
            ListTitleWithButton favouritesTitle = new ListTitleWithButton("FAVOURITES_ID", ResourceIds.dealers_favourites, ResourceIds.dealer_show_all, favouritesResult.getTotal() > 3);
            itemsToAdd.add(favouritesTitle);
            itemsToAdd.addAll(favouritesResult.getResult());
        }

        // Inserting at index 0 puts the new block back above the dealer section; with no
        // favourites nothing is inserted.
        items.addAll(0, itemsToAdd);
    }

}
