/*
 * Inbox feature toggle with one option, whether chat with a dealer is shown, read from the
 * "properties" object of its JSON node. create builds from the JSON when it is given, and
 * otherwise builds a bare enabled toggle whose option stays false. The setter can override the
 * option after construction.
 */
package com.ralvadex.dm.lib.commons.config;

import org.json.JSONObject;

public class InboxFeatureToggle extends FeatureToggle {

    public static final String TITLE = "inbox";
    private static final String SHOW_CHAT_WITH_DEALER = "showChatWithDealer";

    private boolean showChatWithDealer = false;

    private InboxFeatureToggle() {
        super(TITLE, true);
        init();
    }

    public InboxFeatureToggle(JSONObject jsonObject) {
        // The base constructor parses enabled, sections, properties and access before init reads
        // the option from those properties.
        super(jsonObject, TITLE);
        init();
    }

    public static InboxFeatureToggle create(JSONObject featureToggle) {
        if (featureToggle != null) {
            return new InboxFeatureToggle(featureToggle);
        } else {
            return new InboxFeatureToggle();
        }
    }

    private void init() {
        if (getProperties() != null) {
            showChatWithDealer = getProperty(getProperties(), SHOW_CHAT_WITH_DEALER, showChatWithDealer);
        }
    }

    public boolean isShowChatWithDealer() {
        return showChatWithDealer;
    }

    public void setShowChatWithDealer(boolean showChatWithDealer) {
        this.showChatWithDealer = showChatWithDealer;
    }
}
