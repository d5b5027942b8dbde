/*
 * Stores a set of flags at construction, and getState maps them to one EvvoDexState. A connected
 * vehicle goes through a chain of blocking conditions, while for an unconnected one only the
 * location flag decides between two states.
 */
package com.ralvadex.dm.lib.features.evvodex.models;

/**
 * Picks one EvvoDexState from flags; the order of the checks sets their priority.
 */
public class RsaStateLogic {
    private final boolean isVehicleConnected;
    private final boolean haveAssistance;
    private final boolean isLocationEnabled;
    private final boolean isTrackingLocationDisabled;
    private final boolean isMembershipExpired;
    private final boolean isOwnershipRequested;
    private final boolean isConnectingToDevice;
    private final boolean isGuest;

    public RsaStateLogic(
            final boolean isVehicleConnected,
            final boolean haveAssistance,
            final boolean isLocationEnabled,
            final boolean isTrackingLocationDisabled,
            final boolean isMembershipExpired,
            final boolean isOwnershipRequested,
            final boolean isConnectingToDevice,
            final boolean isGuest) {
        this.isVehicleConnected = isVehicleConnected;
        this.haveAssistance = haveAssistance;
        this.isLocationEnabled = isLocationEnabled;
        this.isTrackingLocationDisabled = isTrackingLocationDisabled;
        this.isMembershipExpired = isMembershipExpired;
        this.isOwnershipRequested = isOwnershipRequested;
        this.isConnectingToDevice = isConnectingToDevice;
        this.isGuest = isGuest;
    }

    public EvvoDexState getState() {
        // For a connected vehicle, expired membership outranks an ownership request, which
        // outranks connecting. In these three cases, having assistance still shows LIST instead of
        // the blocking state. Example: connected, not expired, ownership requested and no
        // assistance gives PROVE_OF_OWNERSHIP.
        if (isVehicleConnected) {
            if (isMembershipExpired) {
                return haveAssistance ? EvvoDexState.LIST : EvvoDexState.MEMBERSHIP_EXPIRED;
            }
            if (isOwnershipRequested) {
                return haveAssistance ? EvvoDexState.LIST : EvvoDexState.PROVE_OF_OWNERSHIP;
            }
            if (isConnectingToDevice) {
                return haveAssistance ? EvvoDexState.LIST : EvvoDexState.CONNECTING;
            }
            // Disabled tracking yields LIST even when assistance exists, so a connected vehicle in
            // that case never gets a map state.
            if (isTrackingLocationDisabled) {
                return EvvoDexState.LIST;
            }
            return haveAssistance ? EvvoDexState.MAP_LIST : EvvoDexState.MAP;
        }
        // Not connected: haveAssistance is not consulted on this path, so location on gives
        // MAP_LIST and location off gives LIST.
        if (isLocationEnabled) {
            return EvvoDexState.MAP_LIST;
        }
        return EvvoDexState.LIST;
    }
}
