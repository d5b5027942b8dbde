/*
 * Reports the measurement system for general units and for temperature.
 */
package app.units;

import com.ralvadex.dm.lib.commons.model.MeasurementSystem;

public interface UnitSettings {

    MeasurementSystem getMeasurementSystem();

    MeasurementSystem getTemperatureMeasurementSystem();
}
