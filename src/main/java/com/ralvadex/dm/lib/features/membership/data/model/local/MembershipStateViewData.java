/*
 * Plain holder, not serialized, that is filled for the membership state notice.
 */
package com.ralvadex.dm.lib.features.membership.data.model.local;

/**
 * What the membership state notice shows: an illustration, a title, a description and whether the
 * plans can be checked from it.
 */
public class MembershipStateViewData {

    /**
     * An Android resource id for the illustration; 0 until it is set.
     */
    private int iconResource;
    private String title;
    private String description;
    /**
     * False by default, so the plans action stays off unless it is enabled.
     */
    private boolean checkPlansEnabled;

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isCheckPlansEnabled() {
        return checkPlansEnabled;
    }

    public void setCheckPlansEnabled(boolean checkPlansEnabled) {
        this.checkPlansEnabled = checkPlansEnabled;
    }
}
