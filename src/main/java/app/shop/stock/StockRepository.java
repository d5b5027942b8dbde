package app.shop.stock;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;
import com.ralvadex.dm.lib.features.shop.models.SearchParams;
import com.ralvadex.dm.lib.features.shop.models.StockSearchForm;
import com.ralvadex.dm.lib.features.shop.models.StockStatistics;
import com.ralvadex.dm.lib.features.shop.models.StockType;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;
import com.ralvadex.dm.lib.features.shop.models.StockVehicleFull;

import e.a.t;

import java.util.List;

/**
 * Read access to stock vehicles. Every method takes a StockType where it matters and returns a t
 * that carries the result or the failure of the request.
 */
public interface StockRepository {

    t<List<StockStatistics>> getStockStatistics();

    t<List<Brand>> getStockBrands(StockType type);

    t<Integer> getStockCarCount(StockType type, SearchParams searchParams);

    /**
     * Offset and limit may be null; how null or negative values are handled is up to the
     * implementation.
     */
    t<List<StockVehicle>> getStockCars(StockType type, SearchParams searchParams, Integer offset, Integer limit);

    t<List<ModelStatistics>> getStockBrandModels(StockType type, String brandId);

    t<StockSearchForm> getStockSearch(StockType type, String brandId, String modelId);

    t<StockVehicleFull> getStockCar(StockType type, String vehicleId);

}
