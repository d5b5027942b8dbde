/*
 * Describes one firmware entry as parsed from JSON: hardware id, status, version string and an
 * actual flag. Its one piece of logic reads the leading number of the version string and compares
 * it with 240.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class Firmware extends ModelAbstract {

    @SerializedName("hardwareId")
    private String hardwareId;
    @SerializedName("isActual")
    private boolean isActual;
    @SerializedName("status")
    private String status;
    @SerializedName("version")
    private String version;

    public String getHardwareId() {
        return hardwareId;
    }

    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public boolean isActual() {
        return isActual;
    }

    /**
     * Firmware version "150.1.1.1" -> vanilla version "150"
     *
     * @return true if vanilla version >= 240
     */
    public boolean isVanillaHondaFirmware() {
        String version = getVersion();
        if (AppUtils.isEmpty(version)) {
            return false;
        }
        try {
            int parsedVersion;
            // split takes a regex, hence the escaped dot. For 245.0.3 the first part is 245, which
            // passes; a bare 240 with no dot is parsed whole and also passes, since the bound is
            // inclusive.
            if (version.contains(".")) {
                parsedVersion = Integer.parseInt(version.split("\\.")[0]);
            } else {
                parsedVersion = Integer.parseInt(version);
            }
            return parsedVersion >= 240;
        } catch (Exception ignored) {
            return false;
        }
    }

    public void setActual(boolean actual) {
        isActual = actual;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
