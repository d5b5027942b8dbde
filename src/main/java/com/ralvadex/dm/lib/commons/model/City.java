/*
 * Gson-mapped city record whose equality and hash use only the id, so copies from different
 * responses match.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city the user can pick (profile, shop search), with its country. Cities are equal by id.
 */
public class City extends SearchableAbstractModel implements Identifiable, Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("country")
    private Country country;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The city list (profile, CityListFragment) is searched by name. */
    @Override
    protected String getSearchableContent() {
        return name;
    }

    public Country getCountry() {
        return country;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof City)) return false;
        // A city without an id equals only itself, so two cities without ids never match, even
        // with the same name.
        return id != null && id.equals(((City) o).id);
    }

    @Override
    public int hashCode() {
        // All cities without ids hash to 0, which is consistent with equals, since they never
        // compare equal.
        return id != null ? id.hashCode() : 0;
    }
}
