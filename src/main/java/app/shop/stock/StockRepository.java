package app.shop.stock;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;
import com.ralvadex.dm.lib.features.shop.models.SearchParams;
import com.ralvadex.dm.lib.features.shop.models.StockSearchForm;
import com.ralvadex.dm.lib.features.shop.models.StockStatistics;
import com.ralvadex.dm.lib.features.shop.models.StockType;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;
import com.ralvadex.dm.lib.features.shop.models.StockVehicleFull;

import io.reactivex.Single;

import java.util.List;

/**
 * Read access to stock vehicles. Every method takes a StockType where it matters and returns a Single
 * that carries the result or the failure of the request.
 */
public interface StockRepository {

    Single<List<StockStatistics>> getStockStatistics();

    Single<List<Brand>> getStockBrands(StockType type);

    Single<Integer> getStockCarCount(StockType type, SearchParams searchParams);

    /**
     * Offset and limit may be null; how null or negative values are handled is up to the
     * implementation.
     */
    Single<List<StockVehicle>> getStockCars(StockType type, SearchParams searchParams, Integer offset, Integer limit);

    Single<List<ModelStatistics>> getStockBrandModels(StockType type, String brandId);

    Single<StockSearchForm> getStockSearch(StockType type, String brandId, String modelId);

    Single<StockVehicleFull> getStockCar(StockType type, String vehicleId);

}
