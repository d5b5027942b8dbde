/*
 * Adapter for location tracking items that renders each item by its moving state. An untracked
 * item shows an enable switch with a no-location illustration, and a connecting item shows a
 * progress bar with a connecting illustration. The checked-change listener given at construction
 * is attached to the switch in the untracked state, so the owner learns when the switch is
 * toggled.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.features.telematics.models.LocationTrackingItem;

public class LocationTrackingAdapter extends BaseModelAdapter<LocationTrackingItem, LocationTrackingAdapter.LocationTrackingViewHolder> {

    /**
     * One listener instance serves every row, so it has to tell rows apart by the button it
     * receives.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    public LocationTrackingAdapter(Context context,
                                   CompoundButton.OnCheckedChangeListener checkedListener) {
        super(LocationTrackingItem.class, context);
        this.checkedListener = checkedListener;
    }

    @Override
    public void onBindView(
            LocationTrackingItem model,
            LocationTrackingViewHolder holder) {
        // Any other state falls to default and leaves the holder as its previous binding left it,
        // because recycled holders keep their earlier views.
        switch (model.getMovingState()) {
            case Untracked:
                // Attached again on every bind of this state. Setting it replaces any earlier
                // listener on the switch.
                holder.enableSwitch.setOnCheckedChangeListener(checkedListener);
                holder.enableSwitch.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.iconView.setImageResource(DrawableIds.ic_illustration_no_location);
                holder.titleView.setText(ResourceIds.opt_out_disabled_notification_title);
                holder.descriptionView.setText(ResourceIds.opt_out_disabled_notification_history_subtitle);
                break;
            case ConnectingWithDevice:
                // The checked-change listener set in the untracked state stays attached here. The
                // switch is only hidden.
                holder.enableSwitch.removeCallbacks(null);
                holder.enableSwitch.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(DrawableIds.ic_illustration_dongle_connection);
                holder.titleView.setText(ResourceIds.opt_out_connecting_notification_title);
                holder.descriptionView.setText(ResourceIds.opt_out_connecting_notification_subtitle);
                break;
            default:
                break;
        }
    }

    @Override
    public LocationTrackingViewHolder createViewHolder(ViewGroup parent) {
        return new LocationTrackingViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(LayoutIds.item_location_tracking, parent, false));
    }

    /**
     * Caches the five views that each bind touches, looked up once when the holder is created.
     */
    static class LocationTrackingViewHolder extends RecyclerView.ViewHolder {
        final Switch enableSwitch;
        final ContentLoadingProgressBar progressBar;
        final ImageView iconView;
        final TextView titleView;
        final TextView descriptionView;

        LocationTrackingViewHolder(View itemView) {
            super(itemView);
            enableSwitch = itemView.findViewById(ViewIds.switch_enable);
            progressBar = itemView.findViewById(ViewIds.progress_bar);
            iconView = itemView.findViewById(ViewIds.img_icon);
            titleView = itemView.findViewById(ViewIds.txt_title);
            descriptionView = itemView.findViewById(ViewIds.txt_description);
        }
    }
}
