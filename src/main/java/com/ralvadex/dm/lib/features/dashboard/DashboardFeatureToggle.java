package com.ralvadex.dm.lib.features.dashboard;

import com.ralvadex.dm.lib.commons.config.FeatureToggle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Suppresses the warning that getSections() may be null after init() has guaranteed a list.
 */
@SuppressWarnings("ConstantConditions")
public class DashboardFeatureToggle extends FeatureToggle {

    public static final String SECTION_HEALTH_CHECK = "healthCheck";
    public static final String SECTION_CAR_INFO = "carInfo";
    public static final String SECTION_CAR_INDICATORS = "carIndicators";
    public static final String SECTION_LOCATION = "location";
    public static final String SECTION_DRIVING_EFFICIENCY = "drivingEfficiency";

    private final List<CarIndicator> carIndicators = new ArrayList<>();

    /**
     * A null config gives a toggle with all default sections visible and no car indicators.
     */
    public static DashboardFeatureToggle create(JSONObject config) {
        if (config != null) {
            return new DashboardFeatureToggle(config);
        } else {
            return new DashboardFeatureToggle();
        }
    }

    public DashboardFeatureToggle() {
        super("dashboard", true);
        init();
    }

    public DashboardFeatureToggle(JSONObject config) {
        super(config, "dashboard");
        init();

        // Indicators are read only from the config; the default constructor leaves the list empty.
        JSONObject sections = config.optJSONObject("sections");
        if (sections != null) {

            JSONArray carIndicatorsArray = sections.optJSONArray(SECTION_CAR_INDICATORS);
            if (carIndicatorsArray != null) {
                for (int i = 0; i < carIndicatorsArray.length(); i++) {
                    // A non-object entry yields null here, and the next line then throws
                    // NullPointerException.
                    JSONObject indicator = carIndicatorsArray.optJSONObject(i);
                    String name = indicator.optString("name");
                    boolean boxCustomIcon = indicator.optBoolean("boxCustomIcon");
                    boolean listCustomIcon = indicator.optBoolean("listCustomIcon");
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // constant, including an empty or missing name; it goes by the Java constant
                    // name, not the serialized name.
                    try {
                        carIndicators.add(new CarIndicator(DashboardIndicatorType.valueOf(name), boxCustomIcon, listCustomIcon));
                    } catch (IllegalArgumentException e) {
                        // Entries with an unknown indicator name are skipped.
                    }
                }
            }

        }
    }

    /**
     * Initializes sections. When the config has no sections, the default ones are added as visible.
     * The carIndicators section is always added as visible, and all sections are then put
     * into a fixed order.
     */
    private void init() {
        // If the config does not contain any sections, they all are visible.
        if (getSections() == null) {
            List<FeatureToggle> sections = new ArrayList<>();
            sections.add(new FeatureToggle(SECTION_HEALTH_CHECK, true));
            sections.add(new FeatureToggle(SECTION_CAR_INFO, true));
            sections.add(new FeatureToggle(SECTION_LOCATION, true));
            sections.add(new FeatureToggle(SECTION_DRIVING_EFFICIENCY, true));
            setSections(sections);
        }

        // If the current config does not contain carIndicators, they will be applied as default.
        getSections().add(new FeatureToggle(SECTION_CAR_INDICATORS, true));

        // Make sure that the order of the sections is also as expected
        final String[] SECTION_NAMES = {
                SECTION_HEALTH_CHECK, SECTION_CAR_INFO, SECTION_CAR_INDICATORS, SECTION_LOCATION, SECTION_DRIVING_EFFICIENCY
        };
        // Sections whose title is not in SECTION_NAMES are dropped here, and names with no
        // matching section are simply skipped.
        List<FeatureToggle> orderedSections = new ArrayList<>();
        for (String name : SECTION_NAMES) {
            for (FeatureToggle s : getSections()) {
                if (s.getTitle().equals(name)) {
                    orderedSections.add(s);
                    break;
                }
            }
        }

        setSections(orderedSections);
    }

    public FeatureToggle getCarInfoSection() {
        return this.getSection(SECTION_CAR_INFO);
    }

    /**
     * Returns the internal list itself, so callers' changes affect this toggle.
     */
    public List<CarIndicator> getCarIndicators() {
        return carIndicators;
    }

    public FeatureToggle getDrivingEfficiencySection() {
        return this.getSection(SECTION_DRIVING_EFFICIENCY);
    }

    public FeatureToggle getHealthCheckSection() {
        return this.getSection(SECTION_HEALTH_CHECK);
    }

    public FeatureToggle getLocationSection() {
        return this.getSection(SECTION_LOCATION);
    }

}
