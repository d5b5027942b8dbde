/*
 * Chooses the temperature system from the device locale's country code. "uk" and "gb" force
 * Metric; any other code, including an empty one, falls back to the base class's measurement
 * system.
 */
package com.prisator.repositories;

import app.units.UnitSettingsImpl;

import com.ralvadex.dm.lib.commons.model.MeasurementSystem;

import java.util.Locale;

public class HondaUserConfigRepositoryImpl extends UnitSettingsImpl {

    @Override
    public MeasurementSystem getTemperatureMeasurementSystem() {
        // Lowercasing means "GB" and "gb" are matched alike.
        String isoCountry = Locale.getDefault().getCountry().toLowerCase();

        if (isoCountry.equals("uk") || isoCountry.equals("gb")) {
            return MeasurementSystem.Metric;
        }

        return super.getMeasurementSystem();
    }

}
