/*
 * Caches the views of one event row so the adapter can rebind them without repeated lookups; the
 * fields are package-private so EventAdapter sets them directly.
 */
package com.ralvadex.dm.lib.features.telematics.ui.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class EventViewHolder extends RecyclerView.ViewHolder {

    /**
     * The click target, which also carries the activated state for checked items.
     */
    View contentView;
    ImageView actionImage;
    TextView commandText;
    TextView timeText;
    ImageView pinImage;

    public EventViewHolder(View view) {
        super(view);

        contentView = view.findViewById(ViewIds.content);
        commandText = view.findViewById(ViewIds.commandType);
        timeText = view.findViewById(ViewIds.time);
        actionImage = view.findViewById(ViewIds.actionImage);
        ImageView reasonImage = view.findViewById(ViewIds.reasonImage);
        pinImage = view.findViewById(ViewIds.pin);
    }
}
