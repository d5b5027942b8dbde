/*
 * User type built on UserBase that adds a phone number and an access type of type
 * UserVehicle.AccessType, each bound to a JSON key. Its toString prints these together with the
 * inherited id, name and photo.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.ralvadex.dm.lib.features.profile.model.UserBase;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.google.gson.annotations.SerializedName;

public class VehiclesUser extends UserBase {
    //
    // Static fields.
    //

    private static final long serialVersionUID = 20162359367825689L;

    //
    // Fields.
    //

    @SerializedName("accessType")
    private UserVehicle.AccessType accessType;
    @SerializedName("phone")
    private String phone;

    //
    // Methods.
    //

    @Override
    public String toString() {
        // Prints getName() under the label firstName. Example: id "7", name "A", with phone and
        // access type unset, prints User{id='7', firstName='A', phone='null', photo=…,
        // accessType=null}, where photo shows the string form of getPhoto().
        return "User{" +
                "id='" + getId() + '\'' +
                ", firstName='" + getName() + '\'' +
                ", phone='" + getPhone() + '\'' +
                ", photo=" + getPhoto() +
                ", accessType=" + getAccessType() +
                '}';
    }

    //
    // Getters/Setters.
    //

    public UserVehicle.AccessType getAccessType() {
        return accessType;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccessType(final UserVehicle.AccessType accessType) {
        this.accessType = accessType;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }
}
