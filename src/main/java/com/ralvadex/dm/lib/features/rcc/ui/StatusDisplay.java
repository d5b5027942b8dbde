package com.ralvadex.dm.lib.features.rcc.ui;

/**
 * Immutable description of the status banner, built by MyCarPresenter.getStatusBanner.
 */
public class StatusDisplay {
    /**
     * The visibility of the full status display.
     */
    public final int visibility;
    /**
     * The resource ID of the image that should be shown.
     */
    public final int imageRes;
    /**
     * The resource ID of the status title that should be shown.
     */
    public final int titleRes;
    /**
     * The resource ID of the status text that should be shown.
     */
    public final int textRes;

    /**
     * Creates a new status display object.
     *
     * @param visibility The visibility of the full status display.
     * @param imageRes The resource ID of the image that should be shown.
     * @param titleRes The resource ID of the status title that should be shown.
     * @param textRes The resource ID of the status text that should be shown.
     */
    public StatusDisplay(int visibility, int imageRes, int titleRes, int textRes) {
        this.visibility = visibility;
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.textRes = textRes;
    }
}
