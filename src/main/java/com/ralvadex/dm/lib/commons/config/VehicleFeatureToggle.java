/*
 * Vehicle feature toggle built from JSON properties or as a default enabled toggle. init ties the
 * car-profile toggle to the sections: it adds a default profile when there are no sections, or
 * else wraps the section titled carProfile.
 */
package com.ralvadex.dm.lib.commons.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VehicleFeatureToggle extends FeatureToggle {

    public static final String TITLE = "vehicle";

    /**
     * Field initialisers run after super and before init, so init always finds this default in
     * place.
     */
    private CarProfileFeatureToggle carProfileFeatureToggle = CarProfileFeatureToggle.create(null);

    public VehicleFeatureToggle(JSONObject properties) {
        super(properties, TITLE);
        init();
    }

    public VehicleFeatureToggle() {
        super(TITLE, true);
        init();
    }

    public static VehicleFeatureToggle create(JSONObject jsonObject) {
        if (jsonObject != null) {
            return new VehicleFeatureToggle(jsonObject);
        } else {
            return new VehicleFeatureToggle();
        }
    }

    /**
     * When sections exist but none is titled carProfile, the default profile is kept but does not
     * appear in the sections. When several match, the last one wins. Every section must have a
     * non-null title, or equals is called on null.
     */
    private void init() {
        //set sections
        if (getSections() == null) {
            List<FeatureToggle> featureToggles = new ArrayList<>();
            featureToggles.add(carProfileFeatureToggle);
            setSections(featureToggles);
        } else {
            for (FeatureToggle featureToggle : getSections()) {
                if (featureToggle.getTitle().equals("carProfile")) {
                    carProfileFeatureToggle = CarProfileFeatureToggle.create(featureToggle);
                }
            }
        }
    }

    public CarProfileFeatureToggle getCarProfileFeatureToggle() {
        return carProfileFeatureToggle;
    }
}
