/*
 * Shows the first page of stock vehicles from the shared search presenter in a recycler whose
 * layout follows a grid or list mode. init() must run after the fields are injected. It subscribes
 * to the mode subject, which rebuilds the adapter and recycler config. It also subscribes to the
 * search params: each emission cancels the running load and starts a new one. Results become row
 * view models before reaching a CatalogLoadObserver on the main thread, while row clicks and the
 * filter action go through the navigator.
 */
package app.shop.catalog;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.EulaListAdapter;
import app.core2.RecyclerConfig;
import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;
import app.resources.LayoutIds;
import app.shop.navigation.ShopScreens;
import app.shop.stock.presenter.StockSearchPresenter;
import app.shop.vehicle.StockVehicleViewModel;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock vehicles of the chosen model that match the filter, as a grid or a list. A vehicle
 * opens its details; the filter item opens the advanced filter. The fields below the constructor
 * are set by CatalogListMembersInjector.
 */
public class CatalogListViewModel extends BaseViewModel {

    /**
     * load() asks for this many vehicles starting at 0, and no later request is made.
     */
    static final int PAGE_SIZE = 50;

    public enum ListingMode {
        GRID,
        LIST
    }

    public final ObservableField<RecyclerConfig> recyclerConfig = new ObservableField<>();

    StockSearchPresenter repository;
    ScreenPresenter navigator;
    PriceFormatter priceFormatter;
    UiMessenger numberFormatter;

    List<StockVehicleViewModel> items = new ArrayList<>();
    EulaListAdapter adapter;

    /**
     * Starts at GRID, so the subscription in init() builds the grid at once; getValue() is
     * therefore never null, which toggleListingMode relies on.
     */
    private final BehaviorSubject<ListingMode> listingMode = BehaviorSubject.createDefault(ListingMode.GRID);

    /**
     * The one load still allowed to deliver; it is replaced on every load().
     */
    private CatalogLoadObserver loadObserver;

    public CatalogListViewModel(BaseActivity activity) {
        super(activity);
    }

    /**
     * Builds the list for the current mode and loads the vehicles again whenever the search
     * parameters change.
     */
    public void init() {
        // The BehaviorSubject replays its current mode right away, so recyclerConfig is set during
        // this call.
        registerDisposable(listingMode.subscribe(this::setupList));
        registerDisposable(repository.getSearchParamsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> load(), timber.log.Timber::e));
    }

    protected void setupList(ListingMode mode) {
        // A new adapter is built for every mode change because the item layout is fixed inside the
        // delegate; each adapter is handed the same items list.
        adapter = new EulaListAdapter();
        boolean grid = mode == ListingMode.GRID;
        adapter.addDelegate(new ItemDelegate<>(StockVehicleViewModel.class, getContext(),
                grid ? LayoutIds.item_available_modifications_grid : LayoutIds.item_available_modifications_list,
                (ItemDelegate.ClickListener<StockVehicleViewModel>) this::onVehicleClick));
        adapter.setItems(items);
        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        // Grid mode uses two columns; list mode uses a LinearLayoutManager built from the context,
        // which is vertical.
        builder.setLayoutManagerFactory(grid ? c -> new GridLayoutManager(c, 2) : LinearLayoutManager::new);
        recyclerConfig.set(builder.build(getContext()));
    }

    protected void load() {
        dataState.setState(DataState.LOADING);
        // Disposing the previous observer stops an older, slower search from delivering its
        // results after a newer one.
        if (loadObserver != null) {
            loadObserver.dispose();
        }
        CatalogLoadObserver observer = new CatalogLoadObserver(this, getBaseActivity());
        loadObserver = observer;
        // The mapping runs before observeOn, so row view models are built on the thread the search
        // emits on; only the observer runs on the main thread.
        repository.searchVehicles(0, PAGE_SIZE)
                .map(this::toViewModels)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Also registered, so a pending load ends together with the view model.
        registerDisposable(observer);
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    protected List<StockVehicleViewModel> toViewModels(List<StockVehicle> vehicles) {
        List<StockVehicleViewModel> result = new ArrayList<>();
        for (StockVehicle vehicle : vehicles) {
            result.add(new StockVehicleViewModel(numberFormatter, priceFormatter, vehicle));
        }
        return result;
    }

    public void onVehicleClick(StockVehicleViewModel item) {
        navigator.navigateToScreen(ShopScreens.carInfoScreen(item.getVehicle()));
    }

    public Observable<ListingMode> getListingMode() {
        return listingMode;
    }

    /**
     * GRID becomes LIST and LIST becomes GRID; the emission reaches setupList only once init() has
     * subscribed.
     */
    public void toggleListingMode() {
        listingMode.onNext(listingMode.getValue() == ListingMode.GRID ? ListingMode.LIST : ListingMode.GRID);
    }

    /**
     * True while any filter besides brand and model is set.
     */
    public Observable<Boolean> getFilterActive() {
        // Recomputed on every params emission; any one of engine, transmission, region, dealer,
        // availability or sort being non-null makes it true.
        return repository.getSearchParamsObservable()
                .map(params -> params.getEngineType() != null || params.getTransmission() != null
                        || params.getRegion() != null || params.getDealer() != null
                        || params.getAvailability() != null || params.getSortType() != null);
    }

    public void openFilters() {
        navigator.navigateTo(ShopScreens.KEY_SHOP_FILTER);
    }

    public void onBack() {
        navigator.exit();
    }
}
