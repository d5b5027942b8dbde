/*
 * Copies a Provider's id and name into final fields at construction, so later changes to that
 * Provider do not reach this item; only checked can change.
 */
package com.ralvadex.dm.lib.features.news.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

/**
 * A news provider in the filter list, checked when its news are shown in the feed.
 */
public class ProviderItem extends ModelAbstract {

    public final String id;
    public final String name;
    private boolean checked;

    public ProviderItem(Provider provider, boolean checked) {
        this.id = provider.getId();
        this.name = provider.getName();
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
