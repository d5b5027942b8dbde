/*
 * Singleton RxJava Function that casts each incoming item to CatalogVehicleFull and emits that
 * same object; the private constructor leaves INSTANCE as the only instance.
 */
package app.credit.dealerselect;

import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;

import io.reactivex.functions.Function;

public final class CatalogVehicleFullMapper implements Function {

    public static final CatalogVehicleFullMapper INSTANCE = new CatalogVehicleFullMapper();

    private CatalogVehicleFullMapper() {
    }

    /**
     * Passes the full vehicle on unchanged, as a catalog vehicle.
     */
    @Override
    public Object apply(final Object t) {

        // Any other input type fails here with a ClassCastException.
        CatalogVehicleFull vehicleFull = (CatalogVehicleFull) t;
        return vehicleFull;
    }
}
