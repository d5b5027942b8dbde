/*
 * Wraps a UserHistoryItem and derives what a history row shows. Icon, type label, color and border
 * resources are picked from the request type and the status, and it also provides a status label
 * and the start time shifted by the item's utcDiff. Completed items, meaning DONE or CANCELLED,
 * get the grey or disabled variant in every completion-based choice. The wrapped item is read on
 * each call, so changes to it appear on the next call.
 */
package com.ralvadex.dm.lib.features.services.model;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.core.MainApplication;
import app.text.util.DateTimeFormats;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class ServiceHistoryViewData extends ModelAbstract {
    public ServiceHistoryViewData(UserHistoryItem userHistoryItem)
    {
        this.userHistoryItem = userHistoryItem;
    }
    private RequestType getRequestType() {
        return userHistoryItem.getRequestType();
    }

    private RequestState getStatus() {
        return userHistoryItem.getStatus();
    }

    private int getUtcDiff(){
        return userHistoryItem.getUtcDiff();
    }

    private boolean isCompleted() {
        return userHistoryItem.isCompleted();
    }

    /**
     * Service and ServiceMaintenance share one icon pair. Types with no case, such as Feedback or
     * Call, return 0.
     */
    public int getIconRes() {
        switch (getRequestType()) {
            case Service:
            case ServiceMaintenance:
                return isCompleted() ? DrawableIds.ic_service_grey : DrawableIds.ic_service_mode_hist;
            case SpareParts:
                return isCompleted() ? DrawableIds.ic_small_spareparts_grey : DrawableIds.ic_small_spareparts_black;
            case TestDrive:
                return isCompleted() ? DrawableIds.ic_small_test_grey: DrawableIds.ic_small_test_black;
            case Insurance:
                return isCompleted() ? DrawableIds.ic_small_insurance_grey : DrawableIds.ic_small_insurance_black;
            case Credit:
                return isCompleted() ? DrawableIds.ic_small_credit_grey : DrawableIds.ic_small_credit_black;
            default:
                return 0;
        }
    }

    /**
     * Uses the same grouping as getIconRes, but unmatched types fall back to
     * ResourceIds.request_button instead of 0.
     */
    public int getTypeRes() {
        switch (getRequestType()) {
            case Service:
            case ServiceMaintenance:
                return ResourceIds.service_maintenance;
            case SpareParts:
                return ResourceIds.service_spareparts;
            case TestDrive:
                return ResourceIds.service_test_drive;
            case Insurance:
                return ResourceIds.service_insurance;
            case Credit:
                return ResourceIds.service_credit;
            default:
                return ResourceIds.request_button;
        }
    }

    /**
     * DONE and CANCELLED share the disabled color, and ACCEPTED and ACCEPTED_WITH_CHANGES share
     * the success color. PENDING alone gets the soft color, while UNKNOWN and NEW take the success
     * default.
     */
    public int getStatusColorRes() {
        switch (getStatus()) {
            case ACCEPTED:
                return ColorResources.txt_success;
            case DONE:
                return ColorResources.txt_disabled;
            case CANCELLED:
                return ColorResources.txt_disabled;
            case PENDING:
                return ColorResources.txt_soft;
            case ACCEPTED_WITH_CHANGES:
                return ColorResources.txt_success;
            default:
                return ColorResources.txt_success;
        }
    }

    /**
     * This method and the two below depend only on isCompleted, not on the request type.
     */
    public int getTimeColorRes() {
        return isCompleted() ? ColorResources.txt_disabled : ColorResources.txt_primary;
    }

    public int getLabelTextColorRes() {
        return isCompleted() ? ColorResources.txt_disabled : ColorResources.txt_brand;
    }

    public int getLabelBorderDrawableRes() {
        return isCompleted() ?
                DrawableIds.button_border_disabled :
                DrawableIds.button_border;
    }

    public String getFormattedStatus() {
        // Uses the application object as the Context, because this view data holds none of its
        // own.
        return ViewUtils.getStateLabel(MainApplication.getApp(), getStatus());
    }

    /**
     * Passes the start time and utcDiff to DateTimeFormats.withUtcOffset, then moves the result to
     * the same instant in the device's default zone.
     */
    public ZonedDateTime getLocalStartTime() {
        return DateTimeFormats.withUtcOffset(userHistoryItem.getStartTime(),getUtcDiff()).atZoneSameInstant(ZoneId.systemDefault());
    }

    /**
     * Keeps the instant but shows it at an offset of utcDiff hours, so 09:00Z with utcDiff 3 is
     * formatted as 12:00+03:00. ZoneOffset.ofHours throws for values outside -18 to 18.
     */
    public String getFormattedTime(){
        return DateTimeFormats.formatMediumDate(userHistoryItem.getStartTime().toOffsetDateTime().withOffsetSameInstant(ZoneOffset.ofHours(userHistoryItem.getUtcDiff())));
    }

    public UserHistoryItem getUserHistoryItem() {
        return userHistoryItem;
    }

    private UserHistoryItem userHistoryItem;
}
