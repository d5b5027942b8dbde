/*
 * Mutable holder with no checks. min and max are primitive floats that start at 0, while value is
 * a boxed Float so it can be null. Nothing keeps value within min and max, or min below max.
 */
package com.ralvadex.dm.lib.features.telematics.models;

/**
 * The car battery's voltage with the range it should stay in, as the voltage indicators show it.
 */
public class VoltageInfo {

    private float min;
    private float max;
    private Float value;

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    /** Null when the car sent no voltage. */
    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }
}
