/*
 * Extends the dealer summary with a description and an image gallery, and widens text search to
 * name, address and description, all lower-cased.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dealer extends DealerShort {

    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "gallery")
    public List<ImageInfo> gallery;

    private String getContent() {
        // The parts are joined with no separator, so a search may span them: name "Auto" and
        // address "Park" give "autopark", which contains "topa".
        return (getName() + getAddress() + description).toLowerCase();
    }

    @Override
    public List<String> getPhones() {
        return AppUtils.removeNulls(super.getPhones());
    }

    @Override
    public boolean hasContent(String findText) {
        return (findText == null || findText.isEmpty() || (getContent().contains(findText.toLowerCase())));
    }

    public Dealer(Dealer d) {
        super(d);
        this.description = d.description;
        // Reads through the overridden getPhones, so the copy stores AppUtils.removeNulls of d's
        // phones; the gallery list is shared with d, not copied.
        this.setPhones(d.getPhones());
        this.gallery = d.gallery;
    }

    public Dealer() {
    }

    private static final long serialVersionUID = -1171958169400448429L;

    public static class DealersList {
        public List<Dealer> list;

        public DealersList(List<Dealer> list) {
            this.list = list;
        }

    }
}
