/*
 * Gson wrapper for a response whose result array holds the category problems; getItems returns
 * null if that key is absent.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryProblemsResponse {

    @SerializedName("result")
    private List<CategoryProblem> items;

    public List<CategoryProblem> getItems() {
        return items;
    }

    public void setItems(List<CategoryProblem> items) {
        this.items = items;
    }
}
