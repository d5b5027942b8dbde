/*
 * Formats numbers for display with the unit that fits the user's settings. Most methods return
 * null for a null input, convert through measurementConverter and append a localized unit string
 * via withUnit. Distances, speeds and volumes follow the general measurement system, while
 * temperature follows its own setting. Every method reads the package-visible fields, so they must
 * be filled before the first call.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;

import app.core2.MeasurementConverter;
import app.resources.ResourceIds;
import app.text.util.NumberFormats;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.model.MeasurementSystem;

/**
 * Turns measured values (metric, as the server sends them) into texts in the user's unit system:
 * converts with MeasurementConverter and appends the unit. Made per scope by
 * InjectionTargetFactory; the fields are injected.
 */
public class UiMessenger {

    Context context;
    MeasurementConverter measurementConverter;
    UnitSettings unitSettings;

    /**
     * Read on every call, so a change of the setting shows up in the next formatted text.
     */
    private boolean imperial() {
        return unitSettings.getMeasurementSystem() == MeasurementSystem.Imperial;
    }

    private String withUnit(String value, int unitRes) {
        // A space separates number and unit: "12.5" with a unit string "km" gives "12.5 km".
        return value + " " + context.getString(unitRes);
    }

    /** Unit of distances: km or mi. */
    public int getDistanceUnitRes() {
        return imperial() ? ResourceIds.unit_distance_mi : ResourceIds.unit_distance_km;
    }

    /** Unit of speeds: km/h or mph. */
    public int getSpeedUnitRes() {
        return imperial() ? ResourceIds.unit_speed_imperial : ResourceIds.unit_speed_metric;
    }

    /** A distance given in km, with one decimal digit. */
    public String formatDistance(Number km) {
        if (km == null) {
            return null;
        }
        // One decimal digit here; formatMileage shows the same conversion in whole units.
        return withUnit(NumberFormats.formatDecimalDigits(measurementConverter.convertDistance(km), 1), getDistanceUnitRes());
    }

    /** A mileage given in km, in whole units. */
    public String formatMileage(Number km) {
        if (km == null) {
            return null;
        }
        return withUnit(NumberFormats.formatInt(measurementConverter.convertDistance(km)), getDistanceUnitRes());
    }

    public String formatSpeed(Number kmh) {
        if (kmh == null) {
            return null;
        }
        return withUnit(NumberFormats.formatInt(measurementConverter.convertSpeed(kmh)), getSpeedUnitRes());
    }

    /** A temperature given in degrees Celsius. */
    public String formatTemperature(Number celsius) {
        if (celsius == null) {
            return null;
        }
        // Temperature has its own setting, so Fahrenheit can appear beside metric distances and
        // the other way round.
        boolean fahrenheit = unitSettings.getTemperatureMeasurementSystem() == MeasurementSystem.Imperial;
        return withUnit(NumberFormats.formatInt(measurementConverter.convertTemperature(celsius)),
                fahrenheit ? ResourceIds.unit_temperature_imperial : ResourceIds.unit_temperature_metric);
    }

    public String formatVoltage(Number volts) {
        if (volts == null) {
            return null;
        }
        // Voltage is not converted, and its unit is the same in both systems.
        return withUnit(NumberFormats.formatDecimalDigits(volts, 1), ResourceIds.unit_voltage);
    }

    /** A volume given in litres. */
    public String formatLiters(Number litres) {
        if (litres == null) {
            return null;
        }
        return withUnit(NumberFormats.formatDecimalDigits(measurementConverter.convertVolume(litres), 1),
                imperial() ? ResourceIds.unit_volume_imperial : ResourceIds.unit_volume_metric);
    }

    /** A capacity given in litres (e.g. a tank). */
    public String formatCapacity(Number litres) {
        if (litres == null) {
            return null;
        }
        return withUnit(NumberFormats.formatInt(measurementConverter.convertVolume(litres)),
                imperial() ? ResourceIds.units_capacity_gallons : ResourceIds.units_capacity_litres);
    }

    public String formatPercents(Number percents) {
        if (percents == null) {
            return null;
        }
        // No space goes before the percent sign, unlike in withUnit.
        return NumberFormats.formatInt(percents) + "%";
    }

    /**
     * Fuel consumption given in litres per 100 km; miles per (US) gallon for imperial units.
     */
    public String formatFuelConsumption(Number litresPer100Km) {
        if (litresPer100Km == null) {
            return null;
        }
        if (imperial()) {
            double value = litresPer100Km.doubleValue();
            // 235.215 divided by litres per 100 km gives miles per US gallon: 5 L/100 km becomes
            // 47.0 mpg. A consumption of zero shows as 0 instead of dividing by zero.
            double mpg = value == 0 ? 0 : 235.215 / value;
            return withUnit(NumberFormats.formatDecimalDigits(mpg, 1), ResourceIds.units_consumption_mpg);
        }
        // Metric users see the input as given, without conversion.
        return withUnit(NumberFormats.formatDecimalDigits(litresPer100Km, 1), ResourceIds.units_consumption_lpkm);
    }

    public String formatNumber(Number value) {
        return value == null ? null : NumberFormats.formatInt(value);
    }

    /** A price range: "from – to currency", or the one bound given. */
    public String formatRange(Number from, Number to, String currency) {
        // A null currency leaves just the numbers.
        String suffix = currency == null ? "" : " " + currency;
        if (from != null && to != null) {
            // Both bounds are shown without decimals and joined by a dash.
            return NumberFormats.formatDecimalDigits(from, 0) + " – " + NumberFormats.formatDecimalDigits(to, 0) + suffix;
        }
        Number only = from != null ? from : to;
        // With neither bound the result is an empty string, not null.
        return only == null ? "" : NumberFormats.formatDecimalDigits(only, 0) + suffix;
    }

    /** A value rounded to whole units. */
    public String formatPrimary(Number value) {
        return NumberFormats.formatDecimalDigits(value, 0);
    }

    /** A value with one decimal digit. */
    public String formatSecondary(Number value) {
        return NumberFormats.formatDecimalDigits(value, 1);
    }

    /** A value with two decimal digits. */
    public String formatTertiary(Number value) {
        return NumberFormats.formatDecimalDigits(value, 2);
    }
}
