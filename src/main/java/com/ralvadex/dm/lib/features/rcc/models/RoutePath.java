/*
 * Wraps the list of LatLng points that Gson reads under the key path; getPath returns that same
 * list, not a copy, so a caller who changes it also changes this object.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The points of one trip or towing, in the order they were driven; null if the answer has none.
 */
public class RoutePath extends ModelAbstract {

    @SerializedName("path")
    private List<LatLng> path;

    public RoutePath() {
    }

    public RoutePath(List<LatLng> path) {
        this.path = path;
    }

    public List<LatLng> getPath() {
        return path;
    }
}
