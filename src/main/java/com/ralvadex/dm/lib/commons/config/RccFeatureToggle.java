/*
 * Remote-control feature toggle that is built either from a JSON properties object or, when none
 * is given, as a default enabled toggle. The indicator-level flags and the indicator list are
 * fixed in code and do not read the properties.
 */
package com.ralvadex.dm.lib.commons.config;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Class that defines the structure for a toggle
 */

public class RccFeatureToggle extends FeatureToggle {

    public static final String TITLE = "remoteControl";
    public static final String INDICATORS = "indcators";
    public static final String FUEL = "fuel";
    public static final String SPEED = "speed";
    public static final String RPM = "rpm";
    public static final String VOLTAGE = "voltage";

    public static final String SHOW_LEFT_INDICATOR_LEVEL = "showLeftIndicatorLevel";
    public static final String SHOW_RIGHT_INDICATOR_LEVEL = "showRightIndicatorLevel";

    public RccFeatureToggle(JSONObject properties) {
        super(properties, TITLE);
    }

    public RccFeatureToggle() {
        super(TITLE, true);
    }

    /**
     * A null settings object selects the default enabled toggle; any other object goes to the
     * properties constructor.
     */
    public static RccFeatureToggle create(JSONObject settingsJson) {
        if (settingsJson != null) {
            return new RccFeatureToggle(settingsJson);
        } else {
            return new RccFeatureToggle();
        }

    }

    /**
     * Returns true whatever the properties contain.
     */
    public boolean showLeftIndicatorLevel(){
        return true;
    }

    /**
     * Returns true whatever the properties contain.
     */
    public boolean showRightIndicatorLevel(){
        return true;
    }

    /**
     * Always the same four indicators in this order; Arrays.asList gives a fixed-size list, so
     * adding or removing throws UnsupportedOperationException.
     */
    public List<String> getIndicators() {
        return Arrays.asList(FUEL, SPEED, RPM, VOLTAGE);
    }
}
