/*
 * Shop feature toggle that can only be built through create, because both constructors are
 * private. A given toggle is copied as it is; otherwise a default enabled tree is built: cars,
 * with new and used below it, plus accessories.
 */
package com.ralvadex.dm.lib.commons.config;

import java.util.ArrayList;
import java.util.List;

public class ShopFeatureToggle extends FeatureToggle {

    public static final String TITLE = "shop";
    public static final String CARS = "cars";
    public static final String ACCESSORIES = "accessories";
    public static final String NEW = "new";
    public static final String USED = "used";

    /**
     * Unlike the default constructor, this one adds no default sections, so a copied toggle
     * without sections keeps none.
     */
    private ShopFeatureToggle(FeatureToggle featureToggle) {
        super(featureToggle);

    }

    /**
     * Builds a two-level tree: the cars section carries its own children, new and used, while
     * accessories has none.
     */
    private ShopFeatureToggle() {
        super(TITLE, true);

        //new used
        List<FeatureToggle> carFeatures = new ArrayList<>();
        carFeatures.add(new FeatureToggle(NEW, true));
        carFeatures.add(new FeatureToggle(USED, true));

        //cars accessories
        List<FeatureToggle> subFeatures = new ArrayList<>();
        subFeatures.add(new FeatureToggle(CARS, true, carFeatures));
        subFeatures.add(new FeatureToggle(ACCESSORIES, true));
        setSections(subFeatures);
    }

    public static ShopFeatureToggle create(FeatureToggle featureToggle) {
        if (featureToggle != null) {
            return new ShopFeatureToggle(featureToggle);
        } else {
            return new ShopFeatureToggle();
        }
    }
}
