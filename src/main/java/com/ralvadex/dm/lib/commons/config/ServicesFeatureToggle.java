/*
 * Services feature toggle that either copies an existing FeatureToggle or starts as a default
 * enabled one. Both constructors then run init, which reads the myRequests flag from the
 * properties and supplies default sections when none exist. The card accessors look up sections by
 * title among whichever sections were kept or supplied.
 */
package com.ralvadex.dm.lib.commons.config;

import java.util.ArrayList;
import java.util.List;

public class ServicesFeatureToggle extends FeatureToggle {

    public static final String TITLE = "services";
    public static final String REPAIR = "repair";
    public static final String MAINTENANCE = "maintenance";
    public static final String TESTDRIVE = "testDrive";
    public static final String INSURANCE = "insurance";
    public static final String LOAN = "loan";
    public static final String SPAREPARTS = "spareParts";
    public static final String MYREQUESTS = "myRequests";

    /**
     * Starts true and keeps that value when there are no properties, because init passes the
     * current value as the fallback.
     */
    private boolean hasMyRequests = true;

    public ServicesFeatureToggle(FeatureToggle featureToggle) {
        super(featureToggle);
        // Must run after super so the copied properties and sections are already visible to init.
        init();
    }

    public ServicesFeatureToggle() {
        super(TITLE, true);
        init();
    }

    public static ServicesFeatureToggle create(FeatureToggle featureToggle) {
        if (featureToggle != null) {
            return new ServicesFeatureToggle(featureToggle);
        } else {
            return new ServicesFeatureToggle();
        }
    }

    /**
     * Sections are filled only when they are null, so a copied non-null list, even an empty one,
     * is kept unchanged. The default is six enabled sections in the order repair, maintenance,
     * testDrive, spareParts, insurance, loan. myRequests is read as a property, not as a section.
     */
    private void init() {
        //get properties
        if(getProperties()!=null){
            hasMyRequests = getProperty(getProperties(), MYREQUESTS, hasMyRequests);
        }
        //set sections
        if (getSections() == null) {
            List<FeatureToggle> featureToggles = new ArrayList<>();
            featureToggles.add(new FeatureToggle(REPAIR, true));
            featureToggles.add(new FeatureToggle(MAINTENANCE, true));
            featureToggles.add(new FeatureToggle(TESTDRIVE, true));
            featureToggles.add(new FeatureToggle(SPAREPARTS, true));
            featureToggles.add(new FeatureToggle(INSURANCE, true));
            featureToggles.add(new FeatureToggle(LOAN, true));
            setSections(featureToggles);
        }
    }

    public boolean hasMyRequests() {
        return hasMyRequests;
    }

    /*
    * Insurance card
     */
    public FeatureToggle getInsuranceFeature() {
        // The result comes from the section titled insurance in the copied or default sections.
        return getSection(INSURANCE);
    }

    /*
    * Loan card
     */
    public FeatureToggle getLoanFeature() {
        return getSection(LOAN);
    }

    /*
    * Spare parts card
    * */
    public FeatureToggle getSparePartsFeature() {
        return getSection(SPAREPARTS);
    }

}
