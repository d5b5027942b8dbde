/*
 * Runs the favourite dealers list. init combines the search text with the saved filter, and each
 * emission stores both and calls reload, which fetches the user's location and then loads the
 * first page. loadPage builds a favourites-only DealersQuery from the text, filter and location,
 * keeps at most one page request alive, and passes the result on to update. update replaces or
 * extends the loaded dealers and publishes items and dataState. onLoadMore asks for the page after
 * those already loaded, and favoritesChanged, set after a delete, goes back to the caller with
 * result code 13 on selection or exit.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.os.Bundle;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersFilter;
import com.ralvadex.dm.lib.features.dealers.models.DealersQuery;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The favourite dealers list: searched by text, narrowed by the saved dealers filter, paged 20 at a
 * time (a TimelineModel row at the end while more remain). A dealer is opened, or, when the screen
 * was opened for selection, sent back to the caller.
 */
public class DealersListUpdater extends BaseViewModel {

    /**
     * Sent as take, while skip is the number already loaded, so pages start at 0, 20, 40 and so
     * on.
     */
    static final int PAGE_SIZE = 20;

    private final ScreenPresenter router;
    private final CarDataSource carDataSource;
    private final AuthSession locationProvider;
    private final DealersRepository repository;

    /**
     * What the list shows: the loaded dealers, plus a trailing TimelineModel while more remain.
     */
    private final ObservableList<ModelAbstract> items = new ObservableList<>();
    /**
     * Starts as LOADING so progress shows before the first page. reload resets it to LOADING,
     * update sets EMPTY or CONTENT, and a failed page sets ERROR.
     */
    private final BehaviorSubject<DataState> dataState = BehaviorSubject.createDefault(DataState.LOADING);
    /**
     * True from the start of a page request until it succeeds or fails; onLoadMore will not start
     * another while it is true.
     */
    private final BehaviorSubject<Boolean> loading = BehaviorSubject.createDefault(false);
    /**
     * Starts with the empty text, so combineLatest can emit as soon as the filter does, before the
     * user types anything.
     */
    private final BehaviorSubject<String> querySubject = BehaviorSubject.createDefault("");

    private RxPermissions locationRequest;
    private boolean forSelect;
    private boolean favoritesChanged;
    private String query = "";
    private DealersFilter filter;
    private GeoLocation location;
    /**
     * Every dealer received so far across pages, in arrival order; update rebuilds items from it.
     */
    private final List<DealerShort> loaded = new ArrayList<>();
    /**
     * The server's count for the current query; compared with loaded.size() to decide whether more
     * pages remain.
     */
    private int total;
    /**
     * The newest page request, disposed when another starts, so only its result reaches update.
     */
    private Disposable pageSubscription;

    public DealersListUpdater(BaseActivity activity, ScreenPresenter router, CarDataSource carDataSource,
                              AuthSession locationProvider, DealersRepository repository) {
        super(activity);
        this.router = router;
        this.carDataSource = carDataSource;
        this.locationProvider = locationProvider;
        this.repository = repository;
    }

    /**
     * Logs each query and filter pair that triggers a reload of the list.
     */
    static void logReload(String query, Object filter) {
        Timber.d("favourite dealers: query \"%s\", filter %s", query, filter);
    }

    public ObservableList<ModelAbstract> getItems() {
        return items;
    }

    public Observable<DataState> getDataState() {
        return dataState;
    }

    /**
     * True while a page is being loaded.
     */
    public Observable<Boolean> getLoading() {
        return loading;
    }

    /**
     * Starts listening to the query and the saved filter; each change of either reloads the list from
     * its first page.
     */
    public void init(RxPermissions locationRequest, boolean isForSelect) {
        // Call once; a second call would add another combined subscription and reload twice on
        // each change.
        this.locationRequest = locationRequest;
        this.forSelect = isForSelect;
        // combineLatest waits until observeFilter has emitted at least once. The combiner also
        // stores the latest filter, which buildQuery then reads.
        registerDisposable(Observable.combineLatest(querySubject, repository.observeFilter(), (q, f) -> {
                    filter = f;
                    return StringSinkFunction.instance.apply(q, f);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(q -> {
                    // The combined value is cast to String and becomes the text that buildQuery
                    // sends.
                    query = (String) q;
                    reload();
                }, Timber::d));
    }

    public void search(String text) {
        // Null is sent as the empty text. Repeating the same text still reloads, because the
        // BehaviorSubject emits it again.
        querySubject.onNext(text != null ? text : "");
    }

    public void onLoadMore() {
        // Nothing happens once every dealer is loaded or while a page is in flight. With a total
        // of 45 and 40 loaded, the next call requests skip 40 and receives the last 5.
        if (loaded.size() >= total || Boolean.TRUE.equals(loading.getValue())) {
            return;
        }
        loadPage(loaded.size(), false);
    }

    public void onDealerClick(DealerShort dealer) {
        if (forSelect) {
            selectDealer(dealer);
        } else {
            // Opened for a result with request code 2.
            router.navigateForResult(ServiceLocator.dealersFeature.infoScreen(dealer), 2);
        }
    }

    /**
     * Sends the dealer back to the screen that asked for a selection, then closes the list.
     */
    public void selectDealer(DealerShort dealer) {
        Bundle data = new Bundle();
        // DEALER carries the dealer as a Serializable, and RESULT_CHANGE_FAVORITES tells the
        // caller whether a favourite was deleted while the list was open.
        data.putSerializable("DEALER", dealer);
        data.putBoolean("RESULT_CHANGE_FAVORITES", favoritesChanged);
        router.dispatchResult(13, data);
        router.exit();
    }

    /**
     * Opens the full dealers list to pick more favourites.
     */
    public void onBrowseDealers() {
        router.navigateToScreen(new ScreenData("KEY_DEALERS", new Bundle()));
    }

    public void onFilterClick() {
        router.navigateToScreen(new ScreenData("KEY_FILTER_FLOW"));
    }

    public void onBack() {
        // Result code 13 is sent only when a favourite was deleted here; otherwise the screen just
        // exits.
        if (favoritesChanged) {
            Bundle data = new Bundle();
            data.putBoolean("RESULT_CHANGE_FAVORITES", true);
            router.dispatchResult(13, data);
        }
        router.exit();
    }

    /**
     * Removes the dealer from the favourites on the server, then from this list.
     */
    public void deleteFavourite(DealerShort dealer) {
        registerDisposable(repository.deleteFavorite(dealer.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    favoritesChanged = true;
                    // The list reloads from the first page instead of dropping the row locally, so
                    // the paging and the total match the server after the removal.
                    reload();
                }, Timber::d));
    }

    /**
     * Takes one page of the query result: the first page replaces the list, later pages extend it.
     */
    void update(DealersQueryResult result, boolean refresh) {
        // A refresh drops the old pages. With a total of 45, the first page gives 20 dealers plus
        // a TimelineModel row, and after the third page 45 dealers remain with no extra row.
        if (refresh) {
            loaded.clear();
        }
        loaded.addAll(result.getResult());
        total = result.getTotal();
        List<ModelAbstract> newItems = new ArrayList<>(loaded);
        if (loaded.size() < total) {
            newItems.add(new TimelineModel());
        }
        items.set(newItems);
        // EMPTY only when no dealer has loaded at all, so an empty later page keeps CONTENT.
        dataState.onNext(loaded.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
    }

    private void reload() {
        // LOADING is set first, because the location lookup comes before any page request starts.
        dataState.onNext(DataState.LOADING);
        registerDisposable(getCurrentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(geo -> {
                    location = geo;
                    // Each reload reads the location afresh and starts at skip 0, replacing the
                    // list.
                    loadPage(0, true);
                }, Timber::d));
    }

    private void loadPage(int skip, boolean refresh) {
        // Dropping the older request keeps a stale page out of update; for example, a load-more
        // that finishes after a reload would otherwise arrive with the wrong offset.
        if (pageSubscription != null && !pageSubscription.isDisposed()) {
            pageSubscription.dispose();
        }
        loading.onNext(true);
        pageSubscription = buildQuery()
                .setGeoLocation(location)
                .setSkip(skip)
                .setTake(PAGE_SIZE)
                .build()
                // update() changes the list the adapter shows, so the page reaches it on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .zipWith(Single.just(refresh), new DealersResultForwarder(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> loading.onNext(false), error -> {
                    Timber.d((Throwable) error);
                    loading.onNext(false);
                    dataState.onNext(DataState.ERROR);
                });
        registerDisposable(pageSubscription);
    }

    private DealersQuery buildQuery() {
        // Every query is limited to favourites; the text and the filters only narrow it further.
        DealersQuery dealersQuery = repository.query().setFavorite(true);
        // Empty text leaves the text unset rather than sending an empty string.
        if (query != null && !query.isEmpty()) {
            dealersQuery.setText(query);
        }
        if (filter != null) {
            // Brand and service ids are sent only when that filter is switched on; a filter that
            // is on with nothing selected sends an empty id list.
            if (filter.isBrandFilterOn()) {
                List<String> brandIds = new ArrayList<>();
                for (Brand brand : filter.getSelectedBrands()) {
                    brandIds.add(brand.getId());
                }
                dealersQuery.setBrandIds(brandIds);
            }
            if (filter.isServiceFilterOn()) {
                List<String> serviceIds = new ArrayList<>();
                for (DealerService service : filter.getServiceServices()) {
                    serviceIds.add(service.serviceId);
                }
                dealersQuery.setServicesIds(serviceIds);
            }
        }
        return dealersQuery;
    }

    /**
     * Without a location the query runs unsorted by distance instead of failing.
     */
    private Single<GeoLocation> getCurrentLocation() {
        if (locationRequest == null) {
            // Without RxPermissions no location request is made, and the empty location is used.
            return Single.just(GenericLocation.EMPTY).map(GenericLocation::toGeoLocation);
        }
        return locationProvider.requestSingleLocation(locationRequest)
                .onErrorReturn(error -> GenericLocation.EMPTY)
                .map(GenericLocation::toGeoLocation);
    }
}
