/*
 * Declares a fixed table of five service subscriptions, each pairing an NSC id with a payment page
 * link. It exposes them as a default entry and as a map from id to link. Static fields are
 * initialized in declaration order, so the five subscriptions must stay above the map. The map's
 * initializer calls their getters, and a subscription declared below it would still be null there
 * and throw NullPointerException.
 */
package com.prisator.membership;

import java.util.LinkedHashMap;
import java.util.Map;

public class HondaMembershipUtils {

    private static final NscServiceSubscription ukSubscription =
            new NscServiceSubscription(
                    "21b0e4af-9fc5-4173-bd0f-f2eaf21ef6bc",
                    "https://uk.automaker.example/cars/owners/my-account/important-information.html"
            );

    private static final NscServiceSubscription germanSubscription =
            new NscServiceSubscription(
                    "65d206c3-cf88-4115-9004-0bf48db76f29",
                    "https://de.automaker.example/cars/services/my-account/important-information.html"
            );

    private static final NscServiceSubscription frenchSubscription =
            new NscServiceSubscription(
                    "c81a7deb-0f40-46c1-9d48-868927661f97",
                    "https://fr.automaker.example/cars/owners/my-account/important-information.html"
            );

    private static final NscServiceSubscription italianSubscription =
            new NscServiceSubscription(
                    "67352be4-dc95-4d46-a5bd-ac83e31a1f83",
                    "https://it.automaker.example/cars/owners/my-account/important-information.html"
            );

    private static final NscServiceSubscription spanishSubscription =
            new NscServiceSubscription(
                    "d57ef7ec-4762-4536-83bb-b502ce7c80cd",
                    "https://es.automaker.example/cars/owners/my-account/important-information.html"
            );


    /**
     * This is the same instance as the first map entry, so the default's id is also the map's
     * first key.
     */
    public static final NscServiceSubscription DEFAULT_SERVICE_SUBSCRIPTION = ukSubscription;

    /**
     * The anonymous LinkedHashMap subclass keeps insertion order, so iteration yields ids in the
     * order of the put calls below. Two subscriptions with the same id would leave one entry,
     * keeping the later link at the earlier position.
     */
    public static final Map<String, String> HONDA_COUNTRIES_SERVICE_SUBSCRIPTIONS = new LinkedHashMap<String, String>() {
        {
            put(ukSubscription.getNscId(), ukSubscription.getPaymentLink());
            put(germanSubscription.getNscId(), germanSubscription.getPaymentLink());
            put(frenchSubscription.getNscId(), frenchSubscription.getPaymentLink());
            put(italianSubscription.getNscId(), italianSubscription.getPaymentLink());
            put(spanishSubscription.getNscId(), spanishSubscription.getPaymentLink());
        }
    };

    /**
     * The constructor is package-private, so only code in this package creates instances. The
     * class exposes getters and no setters, so id and link stay as constructed.
     */
    public static class NscServiceSubscription {
        private String nscId;
        private String paymentLink;

        NscServiceSubscription(final String nscId, final String paymentLink) {
            this.nscId = nscId;
            this.paymentLink = paymentLink;
        }

        public String getNscId() {
            return nscId;
        }

        public String getPaymentLink() {
            return paymentLink;
        }

    }

}
