/*
 * Mutable view model that pairs a BeginningOfTimeItem with the UserVehicle it is shown for, on top
 * of ModelAbstract. Both references can be replaced after construction through the setters.
 * Neither the constructor nor the setters check for null, so either field may be null.
 */
package com.ralvadex.dm.lib.features.telematics.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.BeginningOfTimeItem;

public class BeginningOfTimeViewData extends ModelAbstract {
    private BeginningOfTimeItem item;
    private UserVehicle userVehicle;

    public BeginningOfTimeViewData(BeginningOfTimeItem item, UserVehicle userVehicle) {
        this.item = item;
        this.userVehicle = userVehicle;
    }

    public BeginningOfTimeItem getItem() {
        return item;
    }

    public UserVehicle getUserVehicle() {
        return userVehicle;
    }

    public void setItem(BeginningOfTimeItem item) {
        this.item = item;
    }

    public void setUserVehicle(UserVehicle userVehicle) {
        this.userVehicle = userVehicle;
    }
}
