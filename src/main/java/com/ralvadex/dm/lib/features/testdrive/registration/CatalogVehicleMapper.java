package com.ralvadex.dm.lib.features.testdrive.registration;

import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;

import io.reactivex.functions.Function;

// Passes the loaded full vehicle on unchanged, as a catalog vehicle.
public final class CatalogVehicleMapper implements Function {
    public static final CatalogVehicleMapper INSTANCE = new CatalogVehicleMapper();

    private CatalogVehicleMapper() {
    }

    /**
     * The input must be a CatalogVehicleFull, or the cast throws. The same object is returned.
     */
    @Override
    public final Object apply(Object obj) {
        CatalogVehicleFull catalogVehicleFull = (CatalogVehicleFull) obj;
        return catalogVehicleFull;
    }
}
