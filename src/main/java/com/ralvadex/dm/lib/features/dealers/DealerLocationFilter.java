/*
 * Returns a new list of the dealers whose latitude and longitude are not both exactly zero. A null
 * input gives an empty list, and the input list is left unchanged.
 */
package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

import java.util.ArrayList;
import java.util.List;

public class DealerLocationFilter {
    public static List<DealerShort> filterLocated(List<DealerShort> dealers) {
        List<DealerShort> located = new ArrayList<>();
        if (null == dealers) {
            return located;
        }
        for (DealerShort dealerShort : dealers) {
            // Only the exact pair 0.0, 0.0 is dropped, so a dealer with a single zero coordinate
            // still passes.
            if ((dealerShort.getLatitude() == 0.0 && dealerShort.getLongitude() == 0.0)) {
                continue;
            }
            located.add(dealerShort);
        }
        return located;
    }
}
