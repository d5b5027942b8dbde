package com.ralvadex.dm.lib.features.testdrive.registration;

import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;

import io.reactivex.functions.Function;

// Hands the loaded vehicle to the presenter and passes it on unchanged.
public final class CatalogVehicleMapper implements Function {
    public static final CatalogVehicleMapper INSTANCE = new CatalogVehicleMapper();

    private CatalogVehicleMapper() {
    }

    /**
     * The input must be a CatalogVehicleFull, or the cast throws. The same object is returned
     * after the presenter has seen it.
     */
    @Override
    public final Object apply(Object obj) {
        CatalogVehicleFull catalogVehicleFull = (CatalogVehicleFull) obj;
        TestDriveRegistrationPresenter.prepareVehicle(catalogVehicleFull);
        return catalogVehicleFull;
    }
}
