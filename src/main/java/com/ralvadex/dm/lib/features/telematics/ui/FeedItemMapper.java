/*
 * Static lookups that map a DeviceFeedItem action type to the icon and the localized timeline
 * title shown for it. The class keeps no state, and the two switches are independent, so a new
 * action type must be added to both.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;

public class FeedItemMapper {

    /**
     * A null action type throws NullPointerException at the switch, because switching on an enum
     * dereferences it.
     */
    @DrawableRes
    public static int getActionIcon(DeviceFeedItem.ActionType actionType) {
        // This is the fallback for any action type not listed below. It is a transparent color
        // resource, so the image shows nothing instead of failing.
        @DrawableRes int drawable = android.R.color.transparent;
        switch (actionType) {
            case ENGINE_STARTED:
                drawable = DrawableIds.ic_rocket;
                break;
            case ENGINE_STOPPED:
                drawable = DrawableIds.ic_finish_flag;
                break;
            case SPEED_ALERT:
            // Speed alerts share one icon with their valet-mode variant, and area exits below do
            // the same.
            case SPEED_ALERT_IN_VALET_MODE:
                drawable = DrawableIds.ic_speed;
                break;
            case DOORS_OPENED:
                drawable = DrawableIds.ic_lock_open;
                break;
            case DOORS_CLOSED:
                drawable = DrawableIds.ic_lock_close;
                break;
            case TRUNK_OPENED:
                drawable = DrawableIds.ic_trunk_opened;
                break;
            case TRUNK_CLOSED:
                drawable = DrawableIds.ic_trunk_closed;
                break;
            // Horn, lights, punch and slope all map to the same hit icon.
            case HORN:
                drawable = DrawableIds.ic_hit;
                break;
            case LIGHTS:
                drawable = DrawableIds.ic_hit;
                break;
            case PUNCH:
                drawable = DrawableIds.ic_hit;
                break;
            case SLOPE:
                drawable = DrawableIds.ic_hit;
                break;
            case AREA_LEFT:
            case AREA_LEFT_IN_VALET_MODE:
                drawable = DrawableIds.ic_zone;
                break;
            // Both service mode states share one icon. Only their titles tell them apart.
            case SERVICE_MODE_ENABLED:
                drawable = DrawableIds.ic_service_mode_hist;
                break;
            case SERVICE_MODE_DISABLED:
                drawable = DrawableIds.ic_service_mode_hist;
                break;
        }
        return drawable;

    }

    /**
     * Unlike the icon lookup, valet-mode variants get their own titles here. The resource is
     * resolved through the given context, so the text follows its current locale.
     */
    public static String getActionTitle(Context context, DeviceFeedItem.ActionType actionType) {
        // Left at 0 only on the default path, which returns early. getString is therefore never
        // called with 0.
        @StringRes int stringResource = 0;
        switch (actionType) {
            case ENGINE_STARTED:
                stringResource = ResourceIds.timeline_engine_start;
                break;
            case ENGINE_STOPPED:
                stringResource = ResourceIds.timeline_engine_stop;
                break;
            case SPEED_ALERT:
                stringResource = ResourceIds.timeline_speed_alarm;
                break;
            case SPEED_ALERT_IN_VALET_MODE:
                stringResource = ResourceIds.timeline_valet_mode_speed_alarm;
                break;
            case DOORS_OPENED:
                stringResource = ResourceIds.timeline_door_unlock;
                break;
            case DOORS_CLOSED:
                stringResource = ResourceIds.timeline_door_lock;
                break;
            case TRUNK_OPENED:
                stringResource = ResourceIds.timeline_open_trunk;
                break;
            case TRUNK_CLOSED:
                stringResource = ResourceIds.timeline_close_trunk;
                break;
            case HORN:
                stringResource = ResourceIds.timeline_horn;
                break;
            case LIGHTS:
                stringResource = ResourceIds.timeline_lights;
                break;
            case PUNCH:
                stringResource = ResourceIds.timeline_punch;
                break;
            case SLOPE:
                stringResource = ResourceIds.timeline_slope;
                break;
            case AREA_LEFT:
                stringResource = ResourceIds.timeline_area;
                break;
            case AREA_LEFT_IN_VALET_MODE:
                stringResource = ResourceIds.timeline_valet_mode_area;
                break;
            case SERVICE_MODE_ENABLED:
                stringResource = ResourceIds.timeline_service_mode_on;
                break;
            case SERVICE_MODE_DISABLED:
                stringResource = ResourceIds.timeline_service_mode_off;
                break;
            default:
                // Any action type without a case returns an empty title instead of throwing.
                return "";
        }
        return context.getResources().getString(stringResource);
    }
}
