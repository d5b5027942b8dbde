/*
 * Feature toggle for the car profile, with three boolean display options read from the
 * "properties" object of an existing toggle. create uses the copy constructor when a toggle is
 * given. Otherwise it builds a bare enabled toggle whose three options all stay false.
 */
package com.ralvadex.dm.lib.commons.config;

public class CarProfileFeatureToggle extends FeatureToggle {

    public static final String TITLE = "carProfile";
    public static final String SHOW_REG_NUMBER = "showRegNumber";
    public static final String SHOW_DEALER_VISIT = "showDealerVisit";
    public static final String SHOW_SCORING = "showScoring";

    private boolean showRegNumber = false;
    private boolean showDealerVisit = false;
    private boolean showScoring = false;

    public CarProfileFeatureToggle() {
        // The title-only base constructor leaves properties null, so init keeps every option at
        // false.
        super(TITLE, true);
        init();
    }

    public static CarProfileFeatureToggle create(FeatureToggle featureToggle) {
        if (featureToggle == null) {
            return new CarProfileFeatureToggle();
        }
        else {
            return new CarProfileFeatureToggle(featureToggle);
        }
    }

    public CarProfileFeatureToggle(FeatureToggle featureToggle) {
        // Shares the source toggle's JSON, properties, sections and access list by reference
        // instead of copying them, and then reads the options.
        super(featureToggle);
        init();
    }

    private void init() {
        if (getProperties() != null) {
            showRegNumber = getProperty(getProperties(), SHOW_REG_NUMBER, showRegNumber);
            showDealerVisit = getProperty(getProperties(), SHOW_DEALER_VISIT, showDealerVisit);
            showScoring = getProperty(getProperties(), SHOW_SCORING, showScoring);
        }
    }

    public boolean isShowDealerVisit() {
        return showDealerVisit;
    }

    public boolean isShowRegNumber() {
        return showRegNumber;
    }

    public boolean isShowScoring() {
        return showScoring;
    }
}
