package com.ralvadex.dm.lib.features.evvodex.models;

/**
 * Returned by RsaStateLogic.getState to choose what the road assist screen shows.
 */
public enum EvvoDexState {
    MAP, // show map only
    LIST, // show list only
    MAP_LIST, // show both map and list
    PROVE_OF_OWNERSHIP, // enter proof of ownership flow
    MEMBERSHIP_EXPIRED, // show membership expired button
    CONNECTING // show connecting icon
}
