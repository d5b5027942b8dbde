/*
 * Decides whether roadside assistance is offered, from a snapshot of user and vehicle values
 * passed once to the constructor. isAvailable first requires a telematics user state. It then
 * accepts call services outright, and otherwise falls back to the RSA provider flag, with an extra
 * location rule for guests.
 */
package com.ralvadex.dm.lib.features.evvodex.models;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;

public class RsaLogic {

    private final UserStore.UserState userState;
    private final UserVehicle.AccessType accessType;
    private final ProofOfOwnershipUserStatus ownershipUserStatus;
    private final boolean locationTrackingEnabled;
    private final boolean rsaProviderEnabled;
    private final boolean callServicesEnabled;
    private final NationalSalesCompany nationalSalesCompany;

    public RsaLogic(
            final UserStore.UserState userState,
            final UserVehicle.AccessType accessType,
            final ProofOfOwnershipUserStatus ownershipUserStatus,
            final boolean locationTrackingEnabled,
            final boolean rsaProviderEnabled,
            final boolean callServicesEnabled,
            final NationalSalesCompany nationalSalesCompany) {
        this.userState = userState;
        this.accessType = accessType;
        this.ownershipUserStatus = ownershipUserStatus;
        this.locationTrackingEnabled = locationTrackingEnabled;
        this.rsaProviderEnabled = rsaProviderEnabled;
        this.callServicesEnabled = callServicesEnabled;
        this.nationalSalesCompany = nationalSalesCompany;
    }

    /**
     * Compute whether road side assistance is available.
     *
     * @return true if the user has telematics and call services or an RSA provider can be used
     */
    public boolean isAvailable() {
        // Any state other than TELEMATICS_ONLY or TELEMATICS_RCC returns false before either flag
        // is looked at.
        if (userState != UserStore.UserState.TELEMATICS_ONLY
            && userState != UserStore.UserState.TELEMATICS_RCC) {
            return false;
        }
        if (callServicesEnabled) {
            return true;
        }
        if (rsaProviderEnabled) {
            // Example: TELEMATICS_RCC with call services off, provider on, GUEST access and
            // tracking off gives false. Turning tracking on, or using a non-guest access type,
            // gives true.
            if (accessType == UserVehicle.AccessType.GUEST && !locationTrackingEnabled) {
                return false;
            }
            return userState == UserStore.UserState.TELEMATICS_ONLY
                || userState == UserStore.UserState.TELEMATICS_RCC;
        }
        // Neither call services nor a provider is enabled, so assistance is not available.
        return false;
    }
}
