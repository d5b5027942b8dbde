/*
 * Lists the three display states that UserVehicle.getUserVehicleState chooses among, and maps each
 * state to an icon drawable id and a label string id.
 */
package com.ralvadex.dm.lib.features.profile.model;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public enum UserVehicleState {
    NOT_CONNECTED, CONNECTED, UNPROOVED;

    public int getIconResId() {
        switch (this) {
            case NOT_CONNECTED:
                return DrawableIds.ic_non_connected;
            case CONNECTED:
                return DrawableIds.ic_connected;
            case UNPROOVED:
                return DrawableIds.ic_unprooved;
        }

        // Reached only for a constant without a case above, so a constant added without one yields
        // 0.
        return 0;
    }

    public int getNameResId() {
        switch (this) {
            case NOT_CONNECTED:
                return ResourceIds.unconnected;
            case CONNECTED:
                return ResourceIds.connected;
            case UNPROOVED:
                return ResourceIds.unproven_ownership;
        }

        return 0;
    }
}
