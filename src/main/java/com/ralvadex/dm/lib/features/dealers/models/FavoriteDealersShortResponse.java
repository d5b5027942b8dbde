/*
 * Gson-mapped favorite dealers response, shaped like DealersShortResponse but with the list under
 * the JSON key "dealers" instead of "result", plus a total. It also implements Serializable.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoriteDealersShortResponse implements Serializable {

    @SerializedName("dealers")
    private List<DealerShort> dealers;

    @SerializedName("total")
    private int total;

    public List<DealerShort> getDealers() {
        return dealers;
    }

    public int getTotal() {
        return total;
    }

    public void setDealers(List<DealerShort> dealers) {
        this.dealers = dealers;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
