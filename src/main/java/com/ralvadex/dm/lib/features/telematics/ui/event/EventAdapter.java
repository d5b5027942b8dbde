/*
 * Binds event entries in the timeline. The event layout is inflated into an EventViewHolder. Each
 * bind fills in the action title, icon and formatted timestamp, shows the item's checked state,
 * and sends a tap on the content area to whichever callbacks the listener supports.
 */
package com.ralvadex.dm.lib.features.telematics.ui.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import devicestate.ui.DeviceFeedFormatter;

import app.resources.LayoutIds;

import com.ralvadex.dm.lib.features.rcc.models.EventItem;
import com.ralvadex.dm.lib.features.telematics.ui.BaseModelAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.ExtendedFeedItemListener;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemActionListener;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemMapper;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemSelectListener;
import com.ralvadex.dm.lib.features.telematics.ui.TelematicsListener;

import org.threeten.bp.LocalDateTime;

public class EventAdapter extends BaseModelAdapter<EventItem, EventViewHolder> {

    /**
     * Kept as the general listener type; each click checks which narrower listener interfaces it
     * also implements.
     */
    private final TelematicsListener listener;

    public EventAdapter(Context context, TelematicsListener listener) {
        super(EventItem.class, context);
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onBindView(EventItem item, EventViewHolder vh) {
        vh.contentView.setOnClickListener(view -> {
            // These are separate ifs, not else-if, so a listener that implements several
            // interfaces gets every matching callback, in the order opened, selected, then
            // action-opened.
            if (listener instanceof ExtendedFeedItemListener) {
                ((ExtendedFeedItemListener)listener).onItemOpened(item);
            }

            if (listener instanceof FeedItemSelectListener) {
                ((FeedItemSelectListener) listener).onItemSelected(item);
            }
            if (listener instanceof FeedItemActionListener) {
                ((FeedItemActionListener) listener).onItemOpened(item);
            }
        });

        // The activated state and the pin are set on every bind so that a recycled holder never
        // keeps the previous item's state; GONE removes the pin from the layout entirely.
        vh.contentView.setActivated(item.isChecked());
        vh.pinImage.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        vh.commandText.setText(FeedItemMapper.getActionTitle(getContext(), item.getActionType()));
        vh.timeText.setText(formatTimestamp(item.getTimestamp()));
        vh.actionImage.setImageResource(FeedItemMapper.getActionIcon(item.getActionType()));
    }

    @Override public EventViewHolder createViewHolder(ViewGroup parent) {
        return new EventViewHolder(LayoutInflater.from(getContext()).inflate(
            LayoutIds.layout_timeline_event, parent, false));
    }

    private String formatTimestamp(LocalDateTime timestamp) {
        return DeviceFeedFormatter.formatDate(timestamp);
    }
}
