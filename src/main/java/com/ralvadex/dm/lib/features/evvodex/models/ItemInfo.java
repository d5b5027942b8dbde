/*
 * Holds three fixed integer ids for an icon, a title and a subtitle, plus two mutable parts: a
 * progress flag and the arguments for the title.
 */
package com.ralvadex.dm.lib.features.evvodex.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class ItemInfo extends ModelAbstract {
    private final int iconResId;
    private final int titleResId;
    private final int subtitleResId;
    private boolean showProgress;
    /**
     * Starts as an empty array rather than null, so callers can pass it on without a null check
     * unless setTitleArgs(null) is called.
     */
    private Object[] titleArgs = new Object[0];

    public ItemInfo(int iconResId, int titleResId, int subtitleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getSubtitleResId() {
        return subtitleResId;
    }

    public Object[] getTitleArgs() {
        return titleArgs;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(final boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setTitleArgs(final Object[] titleArgs) {
        this.titleArgs = titleArgs;
    }
}
