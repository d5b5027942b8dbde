/*
 * Pairs a procedure info with the user vehicle it concerns, so both travel as one value.
 * References are final and stored as given, without null checks.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class ProofOfOwnershipProcessResult {
    private final ProofOfOwnershipInfo info;
    private final UserVehicle userVehicle;

    public ProofOfOwnershipProcessResult(ProofOfOwnershipInfo info, UserVehicle userVehicle) {
        this.info = info;
        this.userVehicle = userVehicle;
    }

    public ProofOfOwnershipInfo getInfo() {
        return info;
    }

    public UserVehicle getUserVehicle() {
        return userVehicle;
    }
}
