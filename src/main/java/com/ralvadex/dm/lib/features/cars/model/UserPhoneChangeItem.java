/*
 * Record of one phone number change with an id and the new and previous numbers, each bound to a
 * JSON key; it adds only plain accessors to ModelAbstract.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class UserPhoneChangeItem extends ModelAbstract {
    //
    // Fields.
    //

    @SerializedName("id")
    private String id;
    /**
     * Both numbers are plain Strings with no format check in this class.
     */
    @SerializedName("newPhone")
    private String newPhone;
    @SerializedName("previousPhone")
    private String previousPhone;

    //
    // Getters/Setters.
    //

    public String getId() {
        return id;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getPreviousPhone() {
        return previousPhone;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setNewPhone(final String newPhone) {
        this.newPhone = newPhone;
    }

    public void setPreviousPhone(final String previousPhone) {
        this.previousPhone = previousPhone;
    }
}
