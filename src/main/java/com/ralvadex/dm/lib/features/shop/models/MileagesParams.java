/*
 * Holds a mileage range as bounds (min and max) and a chosen window (start and end), with
 * isAvailable fixed at construction to true when either bound is non-null. Fields are public and
 * the chained setters change only the window, so isAvailable is never recomputed.
 */
package com.ralvadex.dm.lib.features.shop.models;

import java.io.Serializable;
import java.util.Objects;

public class MileagesParams implements Serializable {

    public boolean isAvailable;
    public Integer minMileage;
    public Integer maxMileage;
    public Integer startMileage;
    public Integer endMileage;

    /**
     * The window starts as the full range: new MileagesParams(0, 150000) gives start 0, end 150000
     * and isAvailable true.
     */
    public MileagesParams(Integer minMileage, Integer maxMileage) {
        this(minMileage, maxMileage, minMileage, maxMileage);
    }

    public MileagesParams(Integer minMileage, Integer maxMileage, Integer startMileage, Integer endMileage) {
        isAvailable = maxMileage != null || minMileage != null;
        this.minMileage = minMileage;
        this.maxMileage = maxMileage;
        this.startMileage = startMileage;
        this.endMileage = endMileage;
    }

    /**
     * Objects.equals is null-safe, so this returns true when both bounds are null, as well as for
     * min 5000 with max 5000.
     */
    public boolean mileageEquals() {
        return Objects.equals(maxMileage, minMileage);
    }

    public MileagesParams setEndMileage(Integer endMileage) {
        this.endMileage = endMileage;
        return this;
    }

    public MileagesParams setStartMileage(Integer startMileage) {
        this.startMileage = startMileage;
        return this;
    }

    /**
     * Compares the four mileage values with null-safe checks and does not compare isAvailable.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MileagesParams that = (MileagesParams) o;

        if (minMileage != null ? !minMileage.equals(that.minMileage) : that.minMileage != null) return false;
        if (maxMileage != null ? !maxMileage.equals(that.maxMileage) : that.maxMileage != null) return false;
        if (startMileage != null ? !startMileage.equals(that.startMileage) : that.startMileage != null) return false;
        return endMileage != null ? endMileage.equals(that.endMileage) : that.endMileage == null;
    }
}
