/*
 * Holds the mutable search state for stock-car listings and exposes it to the UI as RxJava
 * streams. Every change to the current SearchParams goes through a BehaviorSubject, and the form,
 * count, unsaved-changes and model-statistics streams all derive from that subject. When brand and
 * model change, getSearchFormObservable fetches a StockSearchForm, stores it, and merges its year,
 * price and mileage limits into the params before emitting them again. Subclasses supply the stock
 * type passed to every repository call. The engine, transmission and availability option lists all
 * begin with a null element.
 */
package app.shop.stock.presenter;

import app.shop.stock.StockRepository;

import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.shop.models.MileagesParams;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;
import com.ralvadex.dm.lib.features.shop.models.PriceParams;
import com.ralvadex.dm.lib.features.shop.models.SearchParams;
import com.ralvadex.dm.lib.features.shop.models.StockCarAvailability;
import com.ralvadex.dm.lib.features.shop.models.StockSearchForm;
import com.ralvadex.dm.lib.features.shop.models.StockSortType;
import com.ralvadex.dm.lib.features.shop.models.StockType;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;
import com.ralvadex.dm.lib.features.shop.models.StockVehicleFull;
import com.ralvadex.dm.lib.features.shop.models.YearParams;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class StockSearchPresenter {
    private final DealersRepository dealersQuery;
    StockRepository repository;
    /**
     * The live params object; the select methods change it in place and re-emit the same instance,
     * while both reset methods replace it with a new one.
     */
    private SearchParams searchParams = new SearchParams();
    /**
     * Baseline taken from the first form applied after a reset; while it is null,
     * hasUnsavedChanges reports false.
     */
    private SearchParams appliedParams;
    /**
     * Seeded with the initial params, so a new subscriber receives the current value at once.
     */
    private BehaviorSubject<SearchParams> searchParamsSubject = BehaviorSubject.createDefault(searchParams);
    /**
     * Starts empty, so until a form is applied the option getters return only their leading null
     * element or an empty list.
     */
    private StockSearchForm searchForm = new StockSearchForm();
    private final NscIdProvider nscIdProvider;

    public StockSearchPresenter(StockRepository repository, DealersRepository dealersQuery, NscIdProvider nscIdProvider) {
        this.repository = repository;
        this.dealersQuery = dealersQuery;
        this.nscIdProvider = nscIdProvider;
    }

    public abstract StockType getStockType();

    public io.reactivex.Single<List<StockVehicle>> searchVehicles(Integer pageIndex, Integer itemsCount) {
        // Reads the current params directly rather than through the subject, so the search uses
        // whatever selections exist at call time.
        return repository.getStockCars(getStockType(), searchParams, pageIndex, itemsCount);
    }

    public io.reactivex.Observable<List<EngineType>> getEngineTypes() {
        List<EngineType> engineTypes = new ArrayList<>();
        // The null element leads the list even when the form has no engine types, so the result is
        // never empty.
        engineTypes.add(null);

        if (searchForm.getEngineTypes() != null) {
            engineTypes.addAll(searchForm.getEngineTypes());
        }

        return io.reactivex.Observable.just(engineTypes);
    }

    public io.reactivex.Observable<List<City>> getRegions() {
        // A missing region list in the form becomes an empty list instead of null.
        return io.reactivex.Observable.just(searchForm.getRegions() != null ? searchForm.getRegions() : new ArrayList<City>());
    }

    public SearchParams getSearchParams() {
        return searchParams;
    }

    public io.reactivex.Observable<SearchParams> getSearchParamsObservable() {
        return searchParamsSubject;
    }

    /**
     * Waits for the first params that have a brand, then loads that brand's models once; later
     * brand changes are not followed by this Single.
     */
    public io.reactivex.Single<List<ModelStatistics>> getModelStatistics() {
        return getSearchParamsObservable()
                .filter(searchParams -> searchParams.getBrand() != null)
                .firstOrError()
                .flatMap(searchParams -> {
                    if (searchParams.getBrand() != null) {
                        return repository.getStockBrandModels(getStockType(), searchParams.getBrand().getId());
                    }
                    return io.reactivex.Single.just(new ArrayList<>());
                });
    }

    public io.reactivex.Single<List<Brand>> getBrands() {
        return repository.getStockBrands(getStockType());
    }

    public io.reactivex.Observable<List<StockSortType>> getSortTypes() {
        return io.reactivex.Observable.just(searchForm.getStockCarSortTypes() != null ? searchForm.getStockCarSortTypes() : new ArrayList<>());
    }

    public io.reactivex.Observable<List<TransmissionType>> getTransmissions() {
        List<TransmissionType> types = new ArrayList<>();
        types.add(null);

        if (searchForm.getTransmissions() != null) {
            types.addAll(searchForm.getTransmissions());
        }

        return io.reactivex.Observable.just(types);
    }

    public void resetFilters() {
        // Only brand and model survive, and every other filter returns to the SearchParams
        // defaults. Clearing appliedParams makes the next applied form build a new baseline, and
        // hasUnsavedChanges reports false until then.
        final SearchParams newParams = new SearchParams();
        newParams.setBrand(searchParams.getBrand());
        newParams.setModel(searchParams.getModel());

        appliedParams = null;
        searchParams = newParams;
        
        emitSearchParams(searchParams);
    }

    public io.reactivex.Observable<Boolean> hasUnsavedChanges() {
        // The emitted value is ignored and the current field is read instead, which is the same
        // object that the select methods emit.
        return searchParamsSubject
                .map(params -> appliedParams != null && !searchParams.equals(appliedParams));
    }

    public io.reactivex.Observable<StockSearchForm> getSearchFormObservable() {
        return getSearchParamsObservable()
                .distinctUntilChanged(params -> {
                    if (params.getBrand() != null && params.getModel() != null) {
                        return params.getBrand().getId() + params.getModel().getId();
                    } else if (params.getBrand() != null) {
                        return params.getBrand().getId();
                    } else {
                        return "";
                    }
                })
                .switchMapSingle(params -> {
                    if (params.getBrand() != null && params.getModel() != null) {
                        return repository.getStockSearch(getStockType(), params.getBrand().getId(), params.getModel().getId());
                    }
                    return io.reactivex.Single.just(new StockSearchForm());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::applySearchForm);
    }

    public void resetToSearchForm() {
        // Like resetFilters, but it keeps the baseline and fills year, price and mileage with the
        // form's full ranges.
        final SearchParams newParams = new SearchParams();
        newParams.setBrand(searchParams.getBrand());
        newParams.setModel(searchParams.getModel());

        newParams.setYearParams(new YearParams(searchForm.getMinYear(), searchForm.getMaxYear()));
        newParams.setPriceParams(new PriceParams(searchForm.getMinPrice(), searchForm.getMaxPrice()));
        newParams.setMileagesParams(new MileagesParams(searchForm.getMinMileage(), searchForm.getMaxMileage()));
        searchParams = newParams;
        emitSearchParams(searchParams);
    }

    private void emitSearchParams(final SearchParams searchParams) {
        searchParamsSubject.onNext(searchParams);
    }

    public io.reactivex.Single<StockVehicleFull> loadVehicle(String stockCarId) {
        return repository.getStockCar(getStockType(), stockCarId);
    }

    public Integer getMaxYear() {
        return searchForm.getMaxYear();
    }
    
    /**
     * Stores the form and fits the params to its limits. The first form after a reset builds
     * appliedParams from the form's full ranges and copies it into searchParams; later forms keep
     * the user's chosen bounds.
     */
    protected void applySearchForm(StockSearchForm stockSearchForm) {
        this.searchForm = stockSearchForm;

        Integer minYear = searchForm.getMinYear();
        Integer maxYear = searchForm.getMaxYear();
        Integer minPrice = searchForm.getMinPrice();
        Integer maxPrice = searchForm.getMaxPrice();
        Integer minMileage = searchForm.getMinMileage();
        Integer maxMileage = searchForm.getMaxMileage();

        //init search params
        if (appliedParams == null) {
            appliedParams = new SearchParams();
            appliedParams.setBrand(searchParams.getBrand());
            appliedParams.setModel(searchParams.getModel());
            appliedParams.setPriceParams(new PriceParams(minPrice, maxPrice));
            appliedParams.setYearParams(new YearParams(minYear, maxYear));
            appliedParams.setMileagesParams(new MileagesParams(minMileage, maxMileage));
            searchParams = appliedParams.copy();

        //merge
        } else {
            // A bound the user moved away from its old limit is kept; otherwise the old limit
            // becomes the start value. For example, old limits 2010–2020 with start 2015 and end
            // 2020, and a new form of 2012–2019, give limits 2012–2019 with start 2015 and end
            // 2020.
            YearParams currentYearParams = searchParams.getYearParams();
            if (currentYearParams != null && (currentYearParams.minYear != null || currentYearParams.maxYear != null)) {
                Integer minYearStart = currentYearParams.minYear != null && currentYearParams.startYear != null && !currentYearParams.minYear.equals(currentYearParams.startYear)
                        ? currentYearParams.startYear
                        : currentYearParams.minYear;
                Integer maxYearStart = currentYearParams.maxYear != null && currentYearParams.endYear != null && !currentYearParams.maxYear.equals(currentYearParams.endYear)
                        ? currentYearParams.endYear
                        : currentYearParams.maxYear;

                currentYearParams = new YearParams(minYear, maxYear, minYearStart, maxYearStart);
            } else {
                // With no previous year bounds, only the form's range is set.
                currentYearParams = new YearParams(minYear, maxYear);
            }
            searchParams.setYearParams(currentYearParams);

            // Price and mileage follow the same merge rule as year.
            PriceParams currentPriceParams = searchParams.getPriceParams();
            if (currentPriceParams != null && (currentPriceParams.minPrice != null || currentPriceParams.maxPrice != null)) {
                Integer minPriceStart = currentPriceParams.minPrice != null && currentPriceParams.startPrice != null && !currentPriceParams.minPrice.equals(currentPriceParams.startPrice)
                        ? currentPriceParams.startPrice
                        : currentPriceParams.minPrice;
                Integer maxPriceStart = currentPriceParams.maxPrice != null && currentPriceParams.endPrice != null && !currentPriceParams.maxPrice.equals(currentPriceParams.endPrice)
                        ? currentPriceParams.endPrice
                        : currentPriceParams.maxPrice;

                currentPriceParams = new PriceParams(minPrice, maxPrice, minPriceStart, maxPriceStart);
            } else {
                currentPriceParams = new PriceParams(minPrice, maxPrice);
            }
            searchParams.setPriceParams(currentPriceParams);

            MileagesParams currentMileagesParams = searchParams.getMileagesParams();
            if (currentMileagesParams != null && (currentMileagesParams.minMileage != null || currentMileagesParams.maxMileage != null)) {
                Integer minMileageStart = currentMileagesParams.minMileage != null && currentMileagesParams.startMileage != null && !currentMileagesParams.minMileage.equals(currentMileagesParams.startMileage)
                        ? currentMileagesParams.startMileage
                        : currentMileagesParams.minMileage;
                Integer maxMileageStart = currentMileagesParams.maxMileage != null && currentMileagesParams.endMileage != null && !currentMileagesParams.maxMileage.equals(currentMileagesParams.endMileage)
                        ? currentMileagesParams.endMileage
                        : currentMileagesParams.maxMileage;

                currentMileagesParams = new MileagesParams(minMileage, maxMileage, minMileageStart, maxMileageStart);
            } else {
                currentMileagesParams = new MileagesParams(minMileage, maxMileage);
            }
            searchParams.setMileagesParams(currentMileagesParams);
        }

        // Emits even when no value changed, which re-runs countVehicles and hasUnsavedChanges.
        emitSearchParams(searchParams);
    }

    public String getCurrency() {
        return searchForm.getCurrency();
    }

    public io.reactivex.Observable<Integer> countVehicles() {
        // Each emission triggers a new count, and switchMapSingle discards a count still in
        // flight. Without both a brand and a model, the count is 0 and no request is made.
        return getSearchParamsObservable()
                .switchMapSingle(params -> {
                    if (params.getBrand() != null && params.getModel() != null) {
                        return repository.getStockCarCount(getStockType(), params);
                    }

                    return io.reactivex.Single.just(0);
                });
    }

    public Integer getMinYear() {
        return searchForm.getMinYear();
    }

    public io.reactivex.Observable<List<StockCarAvailability>> getAvailabilities() {
        // Same leading null element as the engine and transmission lists.
        List<StockCarAvailability> types = new ArrayList<>();
        types.add(null);

        if (searchForm.getAvailability() != null) {
            types.addAll(searchForm.getAvailability());
        }

        return io.reactivex.Observable.just(types);
    }

    public io.reactivex.Observable<List<DealerShort>> getDealers(GeoLocation geoLocation) {
        // Dealer ids come from the current form, so the result depends on which form was applied
        // last; the selected NSC id is read at call time.
        return dealersQuery.query()
                .setGeoLocation(geoLocation)
                .setDealersIds(searchForm.getDealerIds())
                .setNationalSalesCompanyId(nscIdProvider.getSelectedNscId())
                .build()
                .map(DealersQueryResult::getResult)
                .toObservable();
    }

    public void selectBrand(Brand brand) {
        // A different brand, or null, clears the model and calls resetFilters, which replaces
        // searchParams and clears the baseline. Re-selecting the same brand only re-emits the
        // params.
        final Brand lastBrand = searchParams.getBrand();
        searchParams.setBrand(brand);

        if (brand == null || !brand.equals(lastBrand)) {
            searchParams.setModel(null);
            resetFilters();
        } else {
            emitSearchParams(searchParams);
        }
    }

    public void selectModel(ModelStatistics model) {
        // A new or null model resets all filters but keeps the brand and the new model; selecting
        // the same model again only re-emits the params.
        final ModelStatistics lastModel = searchParams.getModel();
        searchParams.setModel(model);

        if (model == null || !model.equals(lastModel)) {
            resetFilters();
        } else {
            emitSearchParams(searchParams);
        }
    }

    public void selectSortType(StockSortType sortType) {
        // These setters change the shared params in place and re-emit them, so subscribers receive
        // the same instance each time.
        searchParams.setSortType(sortType);
        emitSearchParams(searchParams);
    }

    public void selectEngineType(EngineType engineType) {
        searchParams.setEngineType(engineType);
        emitSearchParams(searchParams);
    }

    public void selectTransmission(TransmissionType transmissionType) {
        searchParams.setTransmission(transmissionType);
        emitSearchParams(searchParams);
    }

    public void selectYearParams(YearParams yearParams) {
        searchParams.setYearParams(yearParams);
        emitSearchParams(searchParams);
    }

    public void selectPriceParams(PriceParams priceParams) {
        searchParams.setPriceParams(priceParams);
        emitSearchParams(searchParams);
    }

    public void selectMileagesParams(MileagesParams mileagesParams) {
        searchParams.setMileagesParams(mileagesParams);
        emitSearchParams(searchParams);
    }

    public void selectRegion(City region) {
        searchParams.setRegion(region);
        emitSearchParams(searchParams);
    }

    public void selectDealer(DealerShort dealer) {
        searchParams.setDealer(dealer);
        emitSearchParams(searchParams);
    }

    public void selectAvailability(StockCarAvailability availability) {
        searchParams.setAvailability(availability);
        emitSearchParams(searchParams);
    }
}
