/*
 * Carries the inbox retention setting inside SettingResponse. It is read from the
 * "notificationInbox" JSON object.
 */
package com.ralvadex.dm.lib.features.inbox.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class NotificationInboxSettingsResponse extends ModelAbstract {

    /**
     * Null when the key is absent or the value matches no constant;
     * SettingResponse.getRetentionPeriod reports either case as Unknown.
     */
    @SerializedName("retentionPeriod")
    private RetentionPeriod retentionPeriod;

    public RetentionPeriod getRetentionPeriod() {
        return retentionPeriod;
    }

    public void setRetentionPeriod(RetentionPeriod retentionPeriod) {
        this.retentionPeriod = retentionPeriod;
    }
}
