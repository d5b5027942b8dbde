/*
 * Holds one scheduled-start settings object as a patch body; the inherited getBody serializes it
 * under startBySchedule, so that key differs from the class name.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.StartByScheduleSettings;
import com.google.gson.annotations.SerializedName;

public class PatchScheduledStart extends PatchSetting {

    /**
     * The JSON key is startBySchedule, taken from this annotation; a null value is dropped by a
     * default Gson.
     */
    @SerializedName("startBySchedule")
    private StartByScheduleSettings startBySchedule;

    public PatchScheduledStart(StartByScheduleSettings startBySchedule) {
        this.startBySchedule = startBySchedule;
    }

    public StartByScheduleSettings getStartBySchedule() {
        return startBySchedule;
    }

    public void setStartBySchedule(StartByScheduleSettings startBySchedule) {
        this.startBySchedule = startBySchedule;
    }
}
