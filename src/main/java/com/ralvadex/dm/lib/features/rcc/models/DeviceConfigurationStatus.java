/*
 * Configuration states, which Gson matches against the exact constant names.
 */
package com.ralvadex.dm.lib.features.rcc.models;

public enum DeviceConfigurationStatus {
    Configured,
    NeedConfiguration,
    ConfigurationInProcess;
}
