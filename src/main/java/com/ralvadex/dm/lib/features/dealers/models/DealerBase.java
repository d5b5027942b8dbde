/*
 * Common base of the dealer models, holding the id and name that Gson reads from the "id" and
 * "name" keys. The fields are public and also have setters, and getId satisfies Identifiable.
 * Being Serializable with a fixed serialVersionUID lets a dealer travel in a Bundle, as the
 * favourites list does when it returns a selected dealer.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;
import com.ralvadex.dm.lib.commons.model.Identifiable;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import java.io.Serializable;

/**
 * Id and name shared by every dealer model; DealerShort and Dealer add the rest.
 */
public class DealerBase extends ModelAbstract implements Identifiable, Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    public DealerBase() {
        super();
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
