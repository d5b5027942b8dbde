/*
 * News feature toggle with like and comment options, both true by default, unlike the false
 * defaults of the other toggles here. The constructors are private, so create is the only entry
 * point. It either wraps an existing FeatureToggle, sharing its JSON, properties and lists, or
 * builds a bare enabled toggle when given null. The setters override the options afterwards.
 */
package com.ralvadex.dm.lib.commons.config;

public class NewsFeatureToggle extends FeatureToggle {

    public static final String TITLE = "news";
    public static final String NEWS_LIKES = "likes";
    public static final String NEWS_COMMENTS = "comments";

    private boolean hasLikes = true;
    private boolean hasComments = true;

    private NewsFeatureToggle() {
        super(TITLE, true);
        init();
    }

    private NewsFeatureToggle(FeatureToggle featureToggle) {
        super(featureToggle);
        init();
    }

    private void init() {
        if (getProperties() != null) {
            // A missing or non-boolean "likes" or "comments" key keeps the true default.
            hasLikes = getProperty(getProperties(), NEWS_LIKES, hasLikes);
            hasComments = getProperty(getProperties(), NEWS_COMMENTS, hasComments);
        }
    }

    public boolean hasLikes() {
        return hasLikes;
    }

    public boolean isHasComments() {
        return hasComments;
    }

    public void setHasComments(boolean hasComments) {
        this.hasComments = hasComments;
    }

    public void setHasLikes(boolean hasLikes) {
        this.hasLikes = hasLikes;
    }

    public static NewsFeatureToggle create(FeatureToggle featureToggle) {
        if (featureToggle != null) {
            return new NewsFeatureToggle(featureToggle);
        } else {
            return new NewsFeatureToggle();
        }
    }
}
