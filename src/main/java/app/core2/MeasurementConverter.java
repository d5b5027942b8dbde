package app.core2;

import app.units.UnitSettings;

/**
 * Класс, конвертирует из метрической системы в другую (Метрическая <-> Имперская)
 */

public class MeasurementConverter {

    /**
     * Unit choices are read from these settings on every call, so a change to them applies to the
     * next conversion.
     */
    private final UnitSettings settings;

    public MeasurementConverter(UnitSettings settings) {
        this.settings = settings;
    }

    /**
     * Converts Celsius to Fahrenheit when temperatures are Imperial, e.g. 20 becomes 20 * 1.8 + 32
     * = 68. A null input gives null.
     */
    public Number convertTemperature(Number value) {
        if (value == null) {
            return null;
        }
        switch (settings.getTemperatureMeasurementSystem()) {
            case Imperial:
                // The Imperial result is always a Float, while Metric returns the same Number
                // object unchanged.
                return (value.floatValue() * 1.8F) + 32.0F;
            case Metric:
            default:
                // Any system other than Imperial, including Metric, leaves the value as given.
                return value;
        }
    }

    /**
     * Функция конвертирует дистанцию из метрической в другую единицу измерения
     */
    public Number convertDistance(Number value) {
        if (value == null) {
            return null;
        }
        switch (settings.getMeasurementSystem()) {
            case Imperial:
                // Kilometres to miles: 100 becomes 62.137.
                return value.floatValue() * 0.62137F;
            case Metric:
            default:
                return value;
        }
    }

    /**
     * Функция конвертирует скорость из метрической в другую единицу измерения
     */
    public Number convertSpeed(Number value) {
        // Speed uses the distance factor, so km/h becomes mph the same way kilometres become
        // miles.
        return convertDistance(value);
    }

    /**
     * Функция конвертирует объем из метрической в другую единицу измерения
     */
    public Number convertVolume(Number value) {
        if (value == null) {
            return null;
        }
        switch (settings.getMeasurementSystem()) {
            case Imperial:
                // Litres to US gallons: 10 becomes 2.64172.
                return value.floatValue() * 0.264172F;
            case Metric:
            default:
                return value;
        }
    }

    /**
     * Функция конвертирует дистанцию из НЕ метрической в метрическую
     */
    public Number convertDistanceBack(Number value) {
        if (value == null) {
            return null;
        }
        switch (settings.getMeasurementSystem()) {
            case Imperial:
                // Inverse of convertDistance: dividing by the same factor turns 62.137 miles back
                // into 100 km.
                return value.floatValue() / 0.62137F;
            case Metric:
            default:
                return value;
        }
    }
}
