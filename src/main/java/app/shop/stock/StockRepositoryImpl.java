/*
 * Turns stock requests into MainApi calls for the NSC id that NscIdProvider currently has
 * selected, and unwraps the DmList replies into plain results. Each public method reads that id
 * when it is called and builds the request Single. It then moves the subscription onto the RxJava
 * IO scheduler and, for list replies, maps the wrapper to its result or total. Car searches share
 * buildSearchQuery, which turns SearchParams into a query map, and then add a fields entry that
 * picks whether the server returns the matching cars or only their count.
 */
package app.shop.stock;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;
import com.ralvadex.dm.lib.features.shop.models.SearchParams;
import com.ralvadex.dm.lib.features.shop.models.StockSearchForm;
import com.ralvadex.dm.lib.features.shop.models.StockStatistics;
import com.ralvadex.dm.lib.features.shop.models.StockType;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;
import com.ralvadex.dm.lib.features.shop.models.StockVehicleFull;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of Stock API repository
 */
public class StockRepositoryImpl implements StockRepository {

    /**
     * Both collaborators are set once in the constructor and shared by every request.
     */
    private final MainApi stockApi;
    private final NscIdProvider nscIdProvider;

    public StockRepositoryImpl(MainApi stockApi, NscIdProvider nscIdProvider) {
        this.stockApi = stockApi;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    public Single<List<StockStatistics>> getStockStatistics() {
        // getSelectedNscId runs now, while the Single is built, so a later change of NSC does not
        // affect this Single when it is subscribed.
        return stockApi
                .getStockStatistics(nscIdProvider.getSelectedNscId())
                .subscribeOn(Schedulers.io())
                .map((Function<DmList<StockStatistics>, List<StockStatistics>>) DmList::getResult);
    }

    @Override
    public Single<StockVehicleFull> getStockCar(StockType type, String vehicleId) {
        // Returned as the API gives it, because the reply is not wrapped in DmList, so no map step
        // is needed.
        return stockApi
                .getStockCar(type, vehicleId, nscIdProvider.getSelectedNscId())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Brand>> getStockBrands(StockType type) {
        // Brands and model statistics follow the same pattern: the request is subscribed on IO,
        // and then the DmList is unwrapped to its result list.
        return stockApi
                .getStockBrands(type, nscIdProvider.getSelectedNscId())
                .subscribeOn(Schedulers.io())
                .map((Function<DmList<Brand>, List<Brand>>) DmList::getResult);
    }

    @Override
    public Single<List<ModelStatistics>> getStockBrandModels(StockType type, String brandId) {
        return stockApi
                .getStockBrandModels(type, brandId, nscIdProvider.getSelectedNscId())
                .subscribeOn(Schedulers.io())
                .map((Function<DmList<ModelStatistics>, List<ModelStatistics>>) DmList::getResult);
    }

    /**
     * Builds a new mutable map on each call, which callers extend with fields, offset and limit. A
     * text filter is added only when its object is present and its id is non-null and non-empty. A
     * numeric filter is added only when it is non-null and zero or more, so a startPrice of 0 is
     * sent as 0 while -1 is left out. searchParams itself must not be null.
     */
    private Map<String, String> buildSearchQuery(SearchParams searchParams, StockType stockType) {
        Map<String, String> query = new HashMap<>();
        if (searchParams.getEngineType() != null && searchParams.getEngineType().getId() != null && !searchParams.getEngineType().getId().isEmpty()) {
            query.put("engineTypeId", searchParams.getEngineType().getId());
        }
        if (searchParams.getRegion() != null && searchParams.getRegion().getId() != null && !searchParams.getRegion().getId().isEmpty()) {
            query.put("regionId", searchParams.getRegion().getId());
        }
        if (searchParams.getDealer() != null && searchParams.getDealer().getId() != null && !searchParams.getDealer().getId().isEmpty()) {
            query.put("dealerId", searchParams.getDealer().getId());
        }
        if (searchParams.getBrand() != null && searchParams.getBrand().getId() != null && !searchParams.getBrand().getId().isEmpty()) {
            query.put("brandId", searchParams.getBrand().getId());
        }
        if (searchParams.getModel() != null && searchParams.getModel().getId() != null && !searchParams.getModel().getId().isEmpty()) {
            query.put("modelId", searchParams.getModel().getId());
        }
        if (searchParams.getModification() != null && searchParams.getModification().getId() != null && !searchParams.getModification().getId().isEmpty()) {
            query.put("modifId", searchParams.getModification().getId());
        }
        if (searchParams.getTransmission() != null && searchParams.getTransmission().getId() != null && !searchParams.getTransmission().getId().isEmpty()) {
            query.put("transId", searchParams.getTransmission().getId());
        }
        if (searchParams.getStartYear() != null && searchParams.getStartYear() >= 0) {
            query.put("startYear", String.valueOf(searchParams.getStartYear()));
        }
        if (searchParams.getEndYear() != null && searchParams.getEndYear() >= 0) {
            query.put("endYear", String.valueOf(searchParams.getEndYear()));
        }
        if (searchParams.getStartPrice() != null && searchParams.getStartPrice() >= 0) {
            query.put("startPrice", String.valueOf(searchParams.getStartPrice()));
        }
        if (searchParams.getEndPrice() != null && searchParams.getEndPrice() >= 0) {
            query.put("endPrice", String.valueOf(searchParams.getEndPrice()));
        }
        // Mileage filters are sent only for used cars
        if (stockType == StockType.USED) {
            if (searchParams.getStartMileage() != null && searchParams.getStartMileage() >= 0) {
                query.put("startMileage", String.valueOf(searchParams.getStartMileage()));
            }
            if (searchParams.getEndMileage() != null && searchParams.getEndMileage() >= 0) {
                query.put("endMileage", String.valueOf(searchParams.getEndMileage()));
            }
        }
        return query;
    }

    @Override
    public Single<Integer> getStockCarCount(StockType stockType, SearchParams searchParams) {
        // Uses the same endpoint as getStockCars. fields=TotalCount asks for the count only, and
        // the map step reads DmList.getTotal instead of the result list.
        Map<String, String> queryMap = buildSearchQuery(searchParams, stockType);
        queryMap.put("fields", "TotalCount");
        return stockApi
                .getStockCars(stockType, nscIdProvider.getSelectedNscId(), queryMap,
                        searchParams.getAvailability(), searchParams.getSortType())
                .subscribeOn(Schedulers.io())
                .map((Function<DmList<StockVehicle>, Integer>) DmList::getTotal);
    }

    @Override
    public Single<List<StockVehicle>> getStockCars(StockType stockType, SearchParams searchParams, Integer offset, Integer limit) {
        Map<String, String> queryMap = buildSearchQuery(searchParams, stockType);
        queryMap.put("fields", "Result");
        // Offset and limit are sent only when they are non-null and not negative. Offset 20 and
        // limit 10 become the strings 20 and 10, while a null or -1 leaves the entry out.
        if (offset != null && offset >= 0) {
            queryMap.put("offset", String.valueOf(offset));
        }
        if (limit != null && limit >= 0) {
            queryMap.put("limit", String.valueOf(limit));
        }
        // Availability and sort type travel as separate API arguments rather than inside the query
        // map.
        return stockApi
                .getStockCars(stockType, nscIdProvider.getSelectedNscId(), queryMap,
                        searchParams.getAvailability(), searchParams.getSortType())
                .subscribeOn(Schedulers.io())
                .map((Function<DmList<StockVehicle>, List<StockVehicle>>) DmList::getResult);
    }

    @Override
    public Single<StockSearchForm> getStockSearch(StockType stockType, String brandId, String modelId) {
        // Brand and model ids go to the API unchanged, without the empty-string check that the
        // search query applies.
        return stockApi
                .getStockSearch(stockType, nscIdProvider.getSelectedNscId(), brandId, modelId)
                .subscribeOn(Schedulers.io());
    }
}
