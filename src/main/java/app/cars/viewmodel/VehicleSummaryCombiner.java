package app.cars.viewmodel;

import com.ralvadex.dm.lib.features.cars.model.CarModel;

import e.a.y.b_2;

/**
 * Two-argument combiner: it attaches the image URL from a CarModel to the summary and returns that
 * same summary object.
 */
public final class VehicleSummaryCombiner implements b_2 {
    public static final VehicleSummaryCombiner instance = new VehicleSummaryCombiner();

    private VehicleSummaryCombiner() {}

    @Override
    public final Object a(Object summary, Object imageModel) {
        VehicleSummary vehicleSummary = (VehicleSummary) summary;
        AddCarViewModel.access$attachImageUrl(vehicleSummary, (CarModel) imageModel);
        return vehicleSummary;
    }
}
