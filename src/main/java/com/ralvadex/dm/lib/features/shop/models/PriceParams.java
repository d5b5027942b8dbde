/*
 * Holds a price range as bounds (min and max) and a chosen window (start and end). isAvailable is
 * set once in the constructor, true when either bound is non-null; later setter calls or field
 * writes leave it unchanged.
 */
package com.ralvadex.dm.lib.features.shop.models;

import java.io.Serializable;
import java.util.Objects;

public class PriceParams implements Serializable {

    public boolean isAvailable;
    public Integer minPrice;
    public Integer maxPrice;
    public Integer startPrice;
    public Integer endPrice;

    /**
     * The window starts as the full range, so new PriceParams(null, null) has all four values null
     * and isAvailable false.
     */
    public PriceParams(Integer minPrice, Integer maxPrice) {
        this(minPrice, maxPrice, minPrice, maxPrice);
    }

    public PriceParams(Integer minPrice, Integer maxPrice, Integer startPrice, Integer endPrice) {
        isAvailable = maxPrice != null || minPrice != null;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.startPrice = startPrice;
        this.endPrice = endPrice;
    }

    /**
     * Null-safe: true when both bounds are null or when they hold the same value.
     */
    public boolean priceEquals() {
        return Objects.equals(maxPrice, minPrice);
    }

    public PriceParams setEndPrice(Integer endPrice) {
        this.endPrice = endPrice;
        return this;
    }

    public PriceParams setStartPrice(Integer startPrice) {
        this.startPrice = startPrice;
        return this;
    }

    /**
     * Value equality over the four prices; isAvailable is not compared.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        PriceParams that = (PriceParams) o;

        if (minPrice != null ? !minPrice.equals(that.minPrice) : that.minPrice != null) return false;
        if (maxPrice != null ? !maxPrice.equals(that.maxPrice) : that.maxPrice != null) return false;
        if (startPrice != null ? !startPrice.equals(that.startPrice) : that.startPrice != null) return false;
        return endPrice != null ? endPrice.equals(that.endPrice) : that.endPrice == null;
    }
}
