/*
 * Static builders of ScreenData that all target the KEY_MAINTENANCE screen. They differ only in
 * the single argument they put into the Bundle: nothing, a service id, a dealer id, or a whole
 * DealRequestInfo. The receiving screen tells which entry point was used by checking which key is
 * present.
 */
package com.ralvadex.dm.lib.features.maintenance.navigation;

import android.os.Bundle;

import app.flow.EmptyHolder;
import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;

public class MaintenanceScreens extends EmptyHolder {

    public static ScreenData newInstance() {
        Bundle arguments = new Bundle();

        return new ScreenData("KEY_MAINTENANCE", arguments);
    }

    public static ScreenData newForService(String serviceId) {
        Bundle arguments = new Bundle();

        // A null serviceId is still stored, leaving the key present with a null value.
        arguments.putSerializable("KEY_SERVICE_ID", serviceId);

        return new ScreenData("KEY_MAINTENANCE", arguments);
    }

    public static ScreenData newForDealer(String dealerId) {
        Bundle arguments = new Bundle();

        arguments.putSerializable("KEY_DEALER_ID", dealerId);

        return new ScreenData("KEY_MAINTENANCE", arguments);
    }

    /**
     * The request info is put into the Bundle as a Serializable, so DealRequestInfo must be
     * serializable to survive the Bundle.
     */
    public static ScreenData newForRequest(DealRequestInfo requestInfo) {
        Bundle arguments = new Bundle();

        arguments.putSerializable("KEY_REQUEST_INFO", requestInfo);

        return new ScreenData("KEY_MAINTENANCE", arguments);
    }
}
