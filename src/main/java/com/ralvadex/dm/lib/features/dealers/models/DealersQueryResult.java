/*
 * Holds one dealer search outcome: the dealer list, the total count, and whether the search was
 * location-based. None of it changes after construction.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import java.util.ArrayList;
import java.util.List;

public class DealersQueryResult {

    final private List<DealerShort> result;
    private boolean isSortedByLocation;
    final private int total;


    public DealersQueryResult(boolean isSortedByLocation,
            int total, List<DealerShort> result) {
        this.isSortedByLocation = isSortedByLocation;
        this.total = total;
        this.result = result;
    }

    /**
     * Result for a search that produced nothing: not location-sorted, a total of 0, and a new
     * empty list rather than null.
     */
    public static DealersQueryResult createEmpty() {
        return new DealersQueryResult(false, 0, new ArrayList<>());
    }

    public List<DealerShort> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSortedByLocation() {
        return isSortedByLocation;
    }
}
