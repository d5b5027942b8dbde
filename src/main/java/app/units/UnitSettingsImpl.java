/*
 * Chooses Imperial or Metric from the default locale's country, read fresh on every call, and
 * gives temperature the same answer.
 */
package app.units;

import com.ralvadex.dm.lib.commons.model.MeasurementSystem;

import java.util.Locale;

public class UnitSettingsImpl implements UnitSettings {

    @Override
    public MeasurementSystem getMeasurementSystem() {

        // Countries are compared lowercased, so "US" matches "us"; any country not listed, such as
        // "de", gets Metric.
        switch (Locale.getDefault().getCountry().toLowerCase()) {
            case "us":
            case "uk":
            case "gb":
            case "mm":
            case "lr":
                return MeasurementSystem.Imperial;

            default:
                return MeasurementSystem.Metric;
        }
    }

    @Override
    public MeasurementSystem getTemperatureMeasurementSystem() {
        return this.getMeasurementSystem();
    }
}
