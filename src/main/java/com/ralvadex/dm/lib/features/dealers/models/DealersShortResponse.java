/*
 * Gson-mapped body of a dealer search response. The dealer list sits under the JSON key "result"
 * and the overall count under "total". DealersQuery reads both to build its result.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealersShortResponse {

    @SerializedName("result")
    private List<DealerShort> result;

    @SerializedName("total")
    private int total;

    public List<DealerShort> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(List<DealerShort> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
