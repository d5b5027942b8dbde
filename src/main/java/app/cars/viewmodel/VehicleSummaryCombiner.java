/*
 * Stateless raw RxJava BiFunction, shared through instance, that puts the image of a CarModel onto
 * a VehicleSummary via AddCarViewModel.attachImageUrl and returns that same summary.
 */
package app.cars.viewmodel;

import com.ralvadex.dm.lib.features.cars.model.CarModel;

import io.reactivex.functions.BiFunction;

public final class VehicleSummaryCombiner implements BiFunction {
    public static final VehicleSummaryCombiner instance = new VehicleSummaryCombiner();

    private VehicleSummaryCombiner() {}

    @Override
    public final Object apply(Object summary, Object imageModel) {
        VehicleSummary vehicleSummary = (VehicleSummary) summary;
        AddCarViewModel.attachImageUrl(vehicleSummary, (CarModel) imageModel);
        return vehicleSummary;
    }
}
