/*
 * View model for a combined dealer and employee search. Typing into searchQuery feeds a debounced
 * pipeline set up in init: an empty query shows a single map-button item, and any other query goes
 * through search(). search() pairs the query with the current location, asks SearchRepository for
 * dealers and employees, and merges them with section titles. updateList puts the merged list into
 * a multi-delegate adapter. resultMode decides whether picking a dealer opens its info screen or
 * sends it back with code 13, along with a flag saying favorites changed.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.adapter.EulaListAdapter;
import app.ui.adapter.item.LoadingRenderer;
import app.ui.adapter.item.ScrollListener;
import app.location.AuthSession;
import app.core2.RecyclerConfig;
import app.session.rx.ErrorReportingSingleObserver;
import app.session.rx.LiveDataRx;
import app.session.rx.ProgressAwareErrorObserver;
import app.text.util.AppUtils;
import app.di.modules.AppResources;
import app.ui.dialog.AppDialog;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;
import app.guest.data.CarDataSource;
import app.search.dealers.SearchRepository;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerDividerDecoration;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.EmployeeSearchAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.ListTitleWithButtonAdapter;
import com.ralvadex.dm.lib.features.dealers.ui.map.MapItemAdapter;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.models.ListItemButtonMap;
import com.ralvadex.dm.lib.features.dealers.models.ListTitleWithButton;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;
import com.ralvadex.dm.lib.features.search.model.SearchInfoResponse;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;
import com.google.android.gms.common.util.CollectionUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DealerSearchPresenter extends BaseViewModel implements LoadingRenderer.OnRepeatListener {
    /**
     * An empty value is mapped to initialItems rather than searched.
     */
    public final ObservableField<String> searchQuery = new ObservableField<>("");
    protected DealerSearchInfo searchParams;
    protected SearchInfoDealers dealersSearchInfo;
    /**
     * When true, picking a dealer returns it to the caller instead of opening its info screen, and
     * the map is opened for a result.
     */
    protected boolean resultMode;

    protected DealerFavoriteAdapter dealersAdapter;
    protected EmployeeSearchAdapter employeesAdapter;
    protected CarDataSource carDataSource;
    protected RxPermissions location;

    protected ScreenPresenter navigator;
    private final UiMessenger valuesFormatter;
    private final SearchRepository searchRepository;
    private final AuthSession locationProvider;
    private final DealersRepository favoritesRepository;
    private EulaListAdapter listAdapter;
    private RecyclerConfig dealersSearchListConfig;
    /**
     * Set when a favorite add or remove completes, or read from a result bundle; sent as
     * RESULT_CHANGE_FAVORITES on back press and on a dealer pick in resultMode.
     */
    private boolean favoritesChanged;
    /**
     * Seeded with INITIAL, so the subscription made in the constructor runs at once and hides the
     * load-more footer.
     */
    private io.reactivex.subjects.BehaviorSubject<DataState> dataStateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(DataState.INITIAL);

    public DealerSearchPresenter(BaseActivity activity, ScreenPresenter screenPresenter, AppResources appResources, UiMessenger valuesFormatter, SearchRepository searchRepository, AuthSession locationProvider, DealersRepository favoritesRepository) {
        super(activity);
        navigator = screenPresenter;
        this.valuesFormatter = valuesFormatter;
        this.searchRepository = searchRepository;
        this.locationProvider = locationProvider;
        this.favoritesRepository = favoritesRepository;

        // createAdapter also assigns dealersAdapter and employeesAdapter, which search() uses, so
        // an override must keep assigning them.
        listAdapter = createAdapter();
        RecyclerConfig.RecyclerConfigBuilder recyclerConfigBuilder = new RecyclerConfig.RecyclerConfigBuilder(listAdapter);
        recyclerConfigBuilder.setLayoutManagerFactory(LinearLayoutManager::new);
        recyclerConfigBuilder.addItemDecoration(new DealerDividerDecoration(getContext()));
        // Reaching the end of the list calls onLoadMore(false) only while a query is typed.
        recyclerConfigBuilder.addRecyclerListener(new ScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!TextUtils.isEmpty(searchQuery.get())) {
                    DealerSearchPresenter.this.onLoadMore(false);
                }
            }
        });
        this.dealersSearchListConfig = recyclerConfigBuilder.build(activity);
        org.threeten.bp.ZonedDateTime.now();

        // LOADING shows the footer's progress, ERROR its retry state, and every other state hides
        // it; subscription errors are only logged.
        registerDisposable(dataStateSubject
                .subscribe(state -> {
                        if (listAdapter != null) {
                            if (state == DataState.LOADING) {
                                listAdapter.showLoadMoreProgress();
                            } else if (state == DataState.ERROR) {
                                listAdapter.showLoadMoreError();
                            } else {
                                listAdapter.hideLoadMore();
                            }
                        }
                }, timber.log.Timber::d)
        );

        // Results for these three codes all go through onResultBundle, which ignores anything that
        // is not a Bundle.
        screenPresenter.setResultListener(14, r -> onResultBundle(r));
        screenPresenter.setResultListener(15, r -> onResultBundle(r));
        screenPresenter.setResultListener(11, r -> onResultBundle(r));
    }

    /**
     * Confirms removal. The positive button calls updateFavorite, which deletes because ds is
     * still marked favorite; cancel and back both just dismiss.
     */
    protected void showDeleteFavoriteDialog(DealerShort ds) {
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getBaseActivity());
        builder.setIcon(androidx.core.content.ContextCompat.getDrawable(getBaseActivity(), DrawableIds.ic_cancel));
        builder.setIconColor(androidx.core.content.ContextCompat.getColor(getBaseActivity(), ColorResources.dialog_attention));
        builder.setDescription(getString(ResourceIds.setting_dealers_dialog_delete_desc));
        builder.setPositiveText(ResourceIds.remove);
        builder.setPositiveListener((dialog, which) -> updateFavorite(ds));
        builder.setNegativeText(ResourceIds.cancel);
        builder.setNegativeListener((dialog, which) -> dialog.dismiss());
        builder.setCancelListener(DialogInterface::dismiss);
        builder.build().show();
    }

    /**
     * Shown for an empty query: a single map-button row, which MapItemAdapter renders and routes
     * to onMapClick.
     */
    protected Single<List<ModelAbstract>> initialItems() {
        return Single.just(Collections.singletonList(new ListItemButtonMap()));
    }

    public RecyclerConfig getDealersSearchListConfig() {
        return dealersSearchListConfig;
    }

    public UiMessenger getValuesFormatter() {
        return valuesFormatter;
    }

    /**
     * Registers delegates for the map row, dealers, employees, the load-more footer (with this
     * class as its retry listener) and section titles.
     */
    protected EulaListAdapter createAdapter() {
        EulaListAdapter adapter = new EulaListAdapter();

        adapter.addDelegate(new MapItemAdapter(getContext(), this::onMapClick));
        dealersAdapter = new DealerFavoriteAdapter(getContext(), valuesFormatter, new DealerFavoriteAdapter.DealerActionListener() {
            @Override
            public void onItemClick(ModelAbstract item, int position) {
                // Casts without a type check, so this listener relies on the dealer adapter
                // reporting only DealerShort items here.
                onDealerClick((DealerShort) item);
            }

            @Override
            public void onFavoriteClick(ModelAbstract item, int position) {
                if (item instanceof DealerShort) {
                    onUpdateFavorite((DealerShort) item);
                }
            }

            @Override
            public void onDistanceClick(ModelAbstract item, int position) {
                selectDealer((DealerShort) item);
            }
        });
        employeesAdapter = new EmployeeSearchAdapter(getContext(), item -> onEmployeeClick((EmployeeSearchItem) item));

        adapter.addDelegate(dealersAdapter);
        adapter.addDelegate(employeesAdapter);
        adapter.addDelegate(new LoadingRenderer(LayoutIds.layout_timeline_card_load_more, getContext(), this));
        adapter.addDelegate(new ListTitleWithButtonAdapter(getContext(), this::onTitleButtonClick));

        return adapter;
    }

    /**
     * Shared by the typing pipeline and the reload in onResultBundle. onStart marks LOADING and
     * each result list goes to updateList, which sets EMPTY or CONTENT. An error is reported by
     * the superclass, logged and marked ERROR.
     */
    protected ErrorReportingSingleObserver<List<ModelAbstract>> createSearchObserver() {
        ErrorReportingSingleObserver<List<ModelAbstract>> consumer = new ErrorReportingSingleObserver<List<ModelAbstract>>(getBaseActivity()) {
            @Override
            public void onNext(List<ModelAbstract> models) {
                super.onNext(models);
                updateList(models);
            }

            @Override
            protected void onStart() {
                super.onStart();
                dataState.setState(DataState.LOADING);
            }

            @Override
            public void onError(Throwable e)  {
                super.onError(e);
                timber.log.Timber.d(e);
                dataState.setState(DataState.ERROR);
            }
        };
        return consumer;
    }

    /**
     * Must run before any typing. search() reads location, dealersSearchInfo and carDataSource,
     * which DealerMapMembersInjector sets.
     */
    public void init(RxPermissions location, SearchInfoDealers dealersSearchInfo, DealerSearchInfo searchParams, boolean resultMode) {
        this.location = location;
        this.dealersSearchInfo = dealersSearchInfo;
        this.searchParams = searchParams;
        this.resultMode = resultMode;

        // Example: typing "ab" quickly emits "a" then "ab". Debounce waits for 100 ms of quiet, so
        // only "ab" passes, and distinctUntilChanged drops it if it equals the previous value.
        // switchMapSingle drops any search still running for an older query, so only the newest
        // results reach the list. The work runs on io and results return on the main thread for
        // the adapter.
        io.reactivex.Observable<List<ModelAbstract>> searchObservable = LiveDataRx.fromObservableField(searchQuery)
                .debounce(100, TimeUnit.MILLISECONDS)
                .toObservable()
                .distinctUntilChanged()
                .doOnNext((io.reactivex.functions.Consumer<String>) s -> dataState.setState(DataState.LOADING))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .switchMapSingle(s -> s.isEmpty() ? initialItems() : search(s))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());


        ErrorReportingSingleObserver<List<ModelAbstract>> consumer = createSearchObserver();
        searchObservable.subscribeWith(consumer);
        // Each call of init adds another subscription to searchQuery, so calling it twice leaves
        // two pipelines updating the same list.
        registerDisposable((io.reactivex.disposables.Disposable) consumer);
    }

    public void onBackPressed() {
        // The change flag is sent back with code 13 only when set; exit happens either way.
        if (favoritesChanged) {
            Bundle data = new Bundle();
            data.putBoolean("RESULT_CHANGE_FAVORITES", true);
            navigator.sendResult(13, data);
        }
        navigator.exit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onUpdateFavorite(DealerShort ds) {
        // Only removal asks for confirmation; adding a favorite goes straight to updateFavorite.
        if (ds.isFavorite()) {
            showDeleteFavoriteDialog(ds);
        } else {
            updateFavorite(ds);
        }
    }

    @Override
    public void repeat() {
        // Retry from the load-more footer; it passes true where the scroll listener passes false.
        onLoadMore(true);
    }

    public void onLoadMore(boolean bottomScrolled) {

    }

    public void updateFavorite(DealerShort dealer) {
        // Captured before the request, so the repository call chosen and the flip below both use
        // the state at the time of the tap.
        boolean favorite = dealer.isFavorite();
        io.reactivex.Completable completable;
        if (favorite) {
            completable = favoritesRepository.deleteFavorite(dealer.getId());
        } else {
            completable = favoritesRepository.makeFavorite(dealer.getId());
        }
        completable = completable
                .doOnComplete(() -> favoritesChanged = true)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ProgressAwareErrorObserver o = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Flips every DealerShort in the list that equals dealer, not just the tapped
                // instance, and refreshes each of those rows. Example: a favorite dealer at
                // position 4 is deleted, so that item is set to not favorite and
                // notifyItemChanged(4) runs.
                for (int i=0; i<listAdapter.getItemCount(); i++) {
                    Object item = listAdapter.getItem(i);
                    if (item instanceof DealerShort) {
                        DealerShort ds = (DealerShort) item;
                        if (ds.equals(dealer)) {
                            ds.setFavorite(!favorite);
                            listAdapter.notifyItemChanged(i);
                        }
                    }
                }

            }
        };
        completable.subscribeWith(o);
        registerDisposable((io.reactivex.disposables.Disposable) o);
    }


    /**
     * Distance tap: in resultMode opens the map focused on this dealer for a result with code 5;
     * otherwise opens the dealer's info screen.
     */
    protected void selectDealer(DealerShort ds) {
        if (resultMode) {
            navigator.navigateForResult(ServiceLocator.dealersFeature.mapScreenForSearch(resultMode, ds, searchParams), 5);
        } else {
            navigator.navigateToScreen(ServiceLocator.dealersFeature.infoScreen(ds));
        }
    }


    protected void onResultBundle(Object result) {
        if (result instanceof Bundle) {
            Bundle bundle = (Bundle) result;
            // getBoolean returns false when the key is absent, so a bundle without it clears a
            // flag set earlier.
            favoritesChanged = bundle.getBoolean("RESULT_CHANGE_FAVORITES");
            // Favorites were changed on another screen, so the shown results are reloaded
            if (favoritesChanged && (AppUtils.hasText(searchQuery.get()))) {
                // Runs outside the typing pipeline, so this reload is neither debounced nor
                // cancelled by a newer query.
                io.reactivex.Observable<List<ModelAbstract>> observable = search(searchQuery.get())
                        .toObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                ErrorReportingSingleObserver<List<ModelAbstract>> consumer = createSearchObserver();
                observable.subscribeWith(consumer);
                registerDisposable((io.reactivex.disposables.Disposable) consumer);
            }
            // A dealer chosen on another screen is forwarded to onDealerClick after a 100 ms delay
            // on the main thread, which in resultMode sends it on with code 13.
            if (resultMode) {
                DealerShort dealer = (DealerShort) bundle.getSerializable("DEALER");
                if (dealer != null) {
                    registerDisposable(Single.just(dealer)
                            .delay(100, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::onDealerClick, timber.log.Timber::d));
                }
            }
        }
    }

    /**
     * These ids match the ones set in mergeSearchResults. The full list screen opens with the
     * current query, and any other id does nothing.
     */
    protected void onTitleButtonClick(ListTitleWithButton listItem) {
        if (listItem.getId().equals("DEALERS_ID")) {
            navigator.navigateToScreen(ServiceLocator.dealersFeature.searchItemsScreen(SearchInfoType.Dealers, searchQuery.get(), resultMode));
        } else if (listItem.getId().equals("EMPLOYEES_ID")) {
            navigator.navigateToScreen(ServiceLocator.dealersFeature.searchItemsScreen(SearchInfoType.Employees, searchQuery.get(), resultMode));
        }
    }

    protected Single<List<ModelAbstract>> search(String query) {
        dealersAdapter.setSearchText(query);
        employeesAdapter.setSearchText(query);

        // Pairs the query with the current location; a failed lookup falls back to an empty location
        return Single.zip(
                Single.just(query),
                locationProvider.requestSingleLocation(location).onErrorReturn(error -> GenericLocation.EMPTY).map(GenericLocation::toGeoLocation),
                SearchQueryLocation::new)
                .flatMap(i -> {
                    // Asks for both types with 3 as the last argument, the same number
                    // mergeSearchResults compares totals against. The brand flag is the first
                    // value of hasSingleBrand, or false if it completes without one.
                    return
                            searchRepository.getSearchInfo(new SearchInfoType[]{SearchInfoType.Dealers, SearchInfoType.Employees}, dealersSearchInfo, i.query, i.location, 3)
                                    .zipWith(carDataSource.hasSingleBrand().first(false), (r, f) -> mergeSearchResults(r, f));
                    });

    }

    /**
     * Result order is: dealers title, dealers, employees title, employees. A section whose result
     * list is empty is left out entirely, and two empty sections give an empty list, which
     * updateList turns into EMPTY.
     */
    protected List<ModelAbstract> mergeSearchResults(SearchInfoResponse response, Boolean brandSelect) {

        List<ModelAbstract> modelItems = new ArrayList<>();

        DmList<DealerShort> dealersList = response.getContacts();
        if (!CollectionUtils.isEmpty(dealersList.getResult())) {
            // The show-all button is enabled only when the total exceeds 3: a total of 5 with 3
            // results gives a button, a total of 3 or less gives none.
            ListTitleWithButton title = new ListTitleWithButton("DEALERS_ID", ResourceIds.nav_contacts, ResourceIds.dealer_show_all,
                    !(dealersList.getTotal() <= 3));
            modelItems.add(title);
            // When hasSingleBrand reported true, each dealer's brand list is replaced with an
            // empty list on the response objects themselves.
            if (brandSelect) {
                for (DealerShort dealerShort : dealersList.getResult()) {
                    dealerShort.setBrands(Collections.emptyList());
                }
            }
            modelItems.addAll(dealersList.getResult());
        }

        DmList<EmployeeSearchItem> employeesList = response.getEmployees();
        if (!CollectionUtils.isEmpty(employeesList.getResult())) {
            ListTitleWithButton title = new ListTitleWithButton("EMPLOYEES_ID", ResourceIds.dealer_masters, ResourceIds.dealer_show_all,
                    !(employeesList.getTotal() <= 3));
            modelItems.add(title);
            modelItems.addAll(employeesList.getResult());
        }
        return modelItems;
    }


    /**
     * The state is set from the new list's size, then the whole list is replaced and every row
     * redrawn.
     */
    private void updateList(List<ModelAbstract> list) {
        if (list.isEmpty()) {
            dataState.setState(DataState.EMPTY);
        } else {
            dataState.setState(DataState.CONTENT);
        }
        listAdapter.setItems(list);
        listAdapter.notifyDataSetChanged();
    }

    protected void onEmployeeClick(EmployeeSearchItem employee) {
        navigator.navigateToScreen(ServiceLocator.employeesFeature.employeeDetails(employee));
    }


    /**
     * In resultMode, sends the dealer and the favorites flag to the caller with code 13; otherwise
     * opens the dealer's info screen.
     */
    protected void onDealerClick(DealerShort ds) {
        if (resultMode) {
            Bundle data = new Bundle();
            data.putSerializable("DEALER", ds);
            data.putBoolean("RESULT_CHANGE_FAVORITES", favoritesChanged);
            navigator.sendResult(13, data);
        } else {
            navigator.navigateToScreen(ServiceLocator.dealersFeature.infoScreen(ds));
        }
    }


    /**
     * Opens the map with no dealer selected, for a result with code 5.
     */
    protected void onMapClick(ListItemButtonMap item) {
        navigator.navigateForResult(ServiceLocator.dealersFeature.mapScreenForSearch(resultMode, null, searchParams), 5);
    }

    /**
     * Pairs the query with the resolved location so the flatMap in search receives both together.
     */
    public static class SearchQueryLocation {
        public final String query;
        public final GeoLocation location;

        public SearchQueryLocation(String query, GeoLocation location) {
            this.query = query;
            this.location = location;
        }
    }
}
