/*
 * Backs the shop filter screen: it mirrors the shared StockSearchPresenter's search parameters
 * into bindable text and range fields and turns user actions into presenter selections or
 * navigation. init() drives the data state from the search form and passes each params emission
 * through showParams on the main thread. It also keeps the vehicle count subtitle current, and the
 * subscription it returns is the caller's to dispose. The bindable fields are written only by
 * showParams and the count subscriptions; every control sends its choice to the presenter instead
 * of writing a field. The region and dealer pickers are separate screens reached through the
 * screen presenter.
 */
package app.shop.catalog;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import app.core2.MeasurementConverter;
import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;
import app.resources.ResourceIds;
import app.shop.navigation.ShopScreens;
import app.shop.stock.presenter.StockSearchPresenter;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.RangeSeekBar;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.shop.models.MileagesParams;
import com.ralvadex.dm.lib.features.shop.models.PriceParams;
import com.ralvadex.dm.lib.features.shop.models.SearchParams;
import com.ralvadex.dm.lib.features.shop.models.StockCarAvailability;
import com.ralvadex.dm.lib.features.shop.models.StockSortType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

/**
 * The advanced filter of the car shop: shows the current search parameters of the shared stock
 * search as texts and changes them. The fields below the constructor are set by
 * DealerPickerInjector.
 */
public class MileagesViewModel extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> region = new ObservableField<>();
    public final ObservableField<String> engine = new ObservableField<>();
    public final ObservableField<String> year = new ObservableField<>();
    public final ObservableField<String> sort = new ObservableField<>();
    public final ObservableField<String> dealers = new ObservableField<>();
    public final ObservableField<String> availability = new ObservableField<>();
    /**
     * Holds the latest price params from showParams; the price seek bar listener and price() read
     * the bounds from it and do nothing while it is null.
     */
    public final ObservableField<PriceParams> priceParams = new ObservableField<>();
    /**
     * Holds the latest mileage params from showParams; the mileage seek bar listener reads its
     * bounds from here and ignores moves while it is null.
     */
    public final ObservableField<MileagesParams> params = new ObservableField<>();

    /**
     * Passed to the constructor, unlike the injected fields below, so it is set from construction
     * on.
     */
    protected final StockSearchPresenter searchPresenter;

    ScreenPresenter screenPresenter;
    PriceFormatter priceFormatter;
    UiMessenger uiMessenger;
    MeasurementConverter measurementConverter;

    public MileagesViewModel(BaseActivity activity, StockSearchPresenter searchPresenter) {
        super(activity);
        this.searchPresenter = searchPresenter;
    }

    /**
     * Loads the search form of the chosen model and follows the search parameters; the returned
     * subscription ends with the screen.
     */
    public Disposable init() {
        // Stays LOADING until the form emits: each form emission sets CONTENT and a failure sets
        // ERROR.
        dataState.setState(DataState.LOADING);
        // Not registered with the view model; these subscriptions end only when the caller
        // disposes the returned composite.
        CompositeDisposable subscriptions = new CompositeDisposable();
        subscriptions.add(searchPresenter.getSearchFormObservable()
                .subscribe(form -> dataState.setState(DataState.CONTENT), error -> {
                    Timber.e(error);
                    dataState.setState(DataState.ERROR);
                }));
        subscriptions.add(searchPresenter.getSearchParamsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showParams, Timber::e));
        // Updates the subtitle on every count emission, unlike refresh(), which takes a single
        // one.
        subscriptions.add(searchPresenter.countVehicles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> subtitle.set(getString(ResourceIds.shop_filter_apply_cars_format, count)),
                        Timber::e));
        return subscriptions;
    }

    protected String getString(int id, Object arg) {
        return getContext().getString(id, arg);
    }

    protected void showParams(SearchParams params) {
        // Every null parameter shows the "any" text; the price and mileage params are passed
        // through as they are, null included.
        String any = getContext().getString(ResourceIds.shop_filter_any);
        title.set(params.getModel() != null ? params.getModel().getName() : any);
        region.set(params.getRegion() != null ? params.getRegion().getName() : any);
        engine.set(params.getEngineType() != null ? params.getEngineType().getName() : any);
        // The year range shows when either end is set; for example, start 2015 with no end gives
        // "2015 - ".
        year.set(params.getStartYear() != null || params.getEndYear() != null
                ? formatRange(params.getStartYear(), params.getEndYear()) : any);
        sort.set(sortTitle(params.getSortType()));
        dealers.set(params.getDealer() != null ? params.getDealer().getName() : any);
        availability.set(availabilityTitle(params.getAvailability()));
        priceParams.set(params.getPriceParams());
        this.params.set(params.getMileagesParams());
    }

    /**
     * A missing end becomes an empty string, so 2015 and 2020 give "2015 - 2020" and 2015 with
     * null gives "2015 - ".
     */
    private String formatRange(Integer from, Integer to) {
        return (from != null ? String.valueOf(from) : "") + " - " + (to != null ? String.valueOf(to) : "");
    }

    protected String sortTitle(StockSortType type) {
        if (type == null) {
            return getContext().getString(ResourceIds.shop_sort_by_default);
        }
        // Null and any constant not listed fall back to the default title; sort() also uses this
        // method to build its dialog rows.
        switch (type) {
            case PopularFirst:
                return getContext().getString(ResourceIds.shop_sort_by_popular_first);
            case CheapFirst:
                return getContext().getString(ResourceIds.shop_sort_by_cheap_first);
            case ExpensiveFirst:
                return getContext().getString(ResourceIds.shop_sort_by_expensive_first);
            case NewestFirst:
                return getContext().getString(ResourceIds.shop_sort_by_newest_first);
            default:
                return getContext().getString(ResourceIds.shop_sort_by_default);
        }
    }

    protected String availabilityTitle(StockCarAvailability value) {
        if (value == null) {
            return getContext().getString(ResourceIds.shop_filter_all);
        }
        // Available gets its own title; every other non-null value shows the for-order title.
        return getContext().getString(value == StockCarAvailability.Available
                ? ResourceIds.shop_available : ResourceIds.shop_available_for_order);
    }

    /**
     * Reset is offered while the parameters differ from the ones applied last.
     */
    public Observable<Boolean> getResetEnabled() {
        return searchPresenter.hasUnsavedChanges();
    }

    /**
     * Listener of the price seek bar: thumb 0 moves the start of the range, thumb 1 its end; the
     * bounds stay those of the current price params.
     */
    public RangeSeekBar.ThumbValueListener getSeekBarProgress() {
        // The thumb view itself is ignored; only its index and value decide which end of the range
        // changes.
        return (thumb, thumbIndex, value) -> {
            PriceParams current = priceParams.get();
            if (current == null) {
                return;
            }
            // Bounds are copied from the current params. For example, with bounds 100 to 900 and
            // range 200 to 800, moving thumb 1 to 600 selects 100 to 900 with 200 to 600. Any
            // other index reselects the current range unchanged.
            searchPresenter.selectPriceParams(new PriceParams(current.minPrice, current.maxPrice,
                    thumbIndex == 0 ? Integer.valueOf(value) : current.startPrice,
                    thumbIndex == 1 ? Integer.valueOf(value) : current.endPrice));
        };
    }

    /**
     * Listener of the mileage seek bar, by the same rule as the price one.
     */
    public RangeSeekBar.ThumbValueListener prepareBinding() {
        return (thumb, thumbIndex, value) -> {
            MileagesParams current = params.get();
            if (current == null) {
                return;
            }
            // Same rule as price: with bounds 0 to 200000 and range 10000 to 150000, moving thumb
            // 0 to 20000 selects 20000 to 150000 within the same bounds.
            searchPresenter.selectMileagesParams(new MileagesParams(current.minMileage, current.maxMileage,
                    thumbIndex == 0 ? Integer.valueOf(value) : current.startMileage,
                    thumbIndex == 1 ? Integer.valueOf(value) : current.endMileage));
        };
    }

    /** Drops every filter except brand and model. */
    public void reset() {
        searchPresenter.resetFilters();
    }

    /** Loads the search form again after an error. */
    public void reload() {
        // Set to LOADING first so the screen shows progress while the presenter rebuilds the form.
        dataState.setState(DataState.LOADING);
        searchPresenter.resetToSearchForm();
    }

    /** Closes the filter; the list shows the vehicles of the chosen parameters. */
    public void apply() {
        // Only leaves the screen: every selection was already sent to the presenter when it was
        // made, so nothing is saved here.
        screenPresenter.exit();
    }

    /** Counts the vehicles of the chosen parameters again. */
    public void refresh() {
        // take(1) ends the subscription after one count; it is registered so it is disposed with
        // the view model if still pending.
        registerDisposable(searchPresenter.countVehicles()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> subtitle.set(getString(ResourceIds.shop_filter_apply_cars_format, count)),
                        Timber::e));
    }

    /** The whole price range of the model again. */
    public void price() {
        PriceParams params = priceParams.get();
        if (params != null) {
            // Only min and max are passed, so the chosen start and end are not carried into the
            // new params.
            searchPresenter.selectPriceParams(new PriceParams(params.minPrice, params.maxPrice));
        }
    }

    /** Lets the user pick the sort order. */
    public void sort() {
        // Titles are built in values() order, so the tapped index maps back to the same constant.
        StockSortType[] types = StockSortType.values();
        String[] titles = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            titles[i] = sortTitle(types[i]);
        }
        new AlertDialog.Builder(getContext())
                .setTitle(ResourceIds.shop_filter_sort_by)
                .setItems(titles, (dialog, which) -> searchPresenter.selectSortType(types[which]))
                .show();
    }

    /** Opens the region picker. */
    public void update() {
        // The current params are read synchronously; the picker gets the region id, or null when
        // no region is chosen.
        SearchParams params = searchPresenter.getSearchParams();
        screenPresenter.navigateToScreen(ShopScreens.citiesScreen(
                params.getRegion() != null ? params.getRegion().getId() : null));
    }

    /** Opens the dealer picker. */
    public void dismiss() {
        screenPresenter.navigateTo(ShopScreens.KEY_SHOP_DEALERS);
    }
}
