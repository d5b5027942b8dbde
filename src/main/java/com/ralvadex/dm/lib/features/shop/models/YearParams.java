/*
 * Holds a year range as two pairs: a min/max pair, and a start/end pair that the two-argument
 * constructor sets to the same values. setStartEndYears then changes only the second pair in
 * place. equals compares all four fields null-safely.
 */
package com.ralvadex.dm.lib.features.shop.models;

import java.io.Serializable;

public class YearParams implements Serializable {
    public Integer minYear;
    public Integer maxYear;
    public Integer startYear;
    public Integer endYear;

    /**
     * For example, new YearParams(2010, 2020) gives min 2010, max 2020, start 2010 and end 2020.
     */
    public YearParams(Integer minYear, Integer maxYear) {
        this(minYear, maxYear, minYear, maxYear);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means an instance of a subclass never equals a YearParams, even
        // when all the years match.
        if (o == null || YearParams.class != o.getClass()) return false;

        YearParams that = (YearParams) o;

        // Each check treats two nulls as equal and a null against a value as different. So (null,
        // 2020) equals another (null, 2020) but not (2010, 2020).
        if (minYear != null ? !minYear.equals(that.minYear) : that.minYear != null) return false;
        if (maxYear != null ? !maxYear.equals(that.maxYear) : that.maxYear != null) return false;
        if (startYear != null ? !startYear.equals(that.startYear) : that.startYear != null)
            return false;
        return endYear != null ? endYear.equals(that.endYear) : that.endYear == null;
    }

    public YearParams(Integer minYear, Integer maxYear, Integer startYear, Integer endYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * Returns this so the call can be chained, e.g. new YearParams(2010,
     * 2020).setStartEndYears(2015, 2018) keeps min/max at 2010/2020.
     */
    public YearParams setStartEndYears(Integer startYear, Integer endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        return this;
    }
}
