/*
 * Holds a search result's id and SearchType, which Gson reads from the keys id and searchType, and
 * also serves as a visibility-tracked list item.
 */
package com.ralvadex.dm.lib.commons.model;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;

import com.ralvadex.dm.lib.features.dealers.models.SearchType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonSearchItem extends ModelAbstract implements Serializable, ListItem {

    @SerializedName("searchType")
    private SearchType searchType;

    @SerializedName("id")
    private String id;


    public String getId() {
        return id;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    /**
     * The visibility callbacks do nothing, and getVisibilityPercents always reports 0.
     */
    @Override
    public void setActive(View view, int percents) {

    }

    @Override
    public void deactivate(View view, int percents) {

    }

    @Override
    public int getVisibilityPercents(View view) {
        return 0;
    }
}
