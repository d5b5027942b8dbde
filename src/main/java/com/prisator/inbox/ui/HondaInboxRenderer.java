/*
 * List adapter that binds each inbox message to its row. From the message's event type it picks a
 * caption string resource and an icon. It shows the unread marker and formats the creation date
 * and time. Each icon Drawable is loaded only once per adapter, on first use, and the same
 * instance is then reused for every row of that category.
 */
package com.prisator.inbox.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.adapter.ListDataSource;
import app.text.util.DateTimeFormats;
import inbox.adapter.InboxMessageAdapter;
import inbox.adapter.InboxMessageViewHolder;

import com.bbenterprise.myhonda.R;
import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;

public class HondaInboxRenderer extends InboxMessageAdapter {

    /**
     * Lazily filled caches for the three icon categories; each stays null until a row of that
     * category is first bound.
     */
    private Drawable dealerIcon;
    private Drawable specialOfferIcon;
    private Drawable directPushIcon;

    public HondaInboxRenderer(Context context, ListDataSource dataSource) {
        super(context, dataSource);
    }

    @Override
    protected int getTypeLabelRes(InboxMessage message) {
        // Types are grouped so that related events share a caption: three repair types, three
        // test-drive types, and two direct-push types. Any type not listed gets the unknown
        // caption.
        switch (message.getEventType()) {
            case SPECIAL_OFFER:
                return com.prisator.mapbox.R.string.inbox_message_type_special_offer;
            case PERSONAL_OFFER:
                return com.prisator.mapbox.R.string.inbox_message_type_personal_offer;
            case DIRECT_PUSH_NOTIFICATION:
            case PLA_DIRECT_PUSH_NOTIFICATION:
                return com.prisator.mapbox.R.string.direct_push_caption;
            case REPAIR_CONFIRMATION:
            case REPAIR_PARAMS_CHANGE:
            case REPAIR_NOTIFICATION:
                return com.prisator.mapbox.R.string.inbox_message_type_repair;
            case TEST_DRIVE_CONFIRMATION:
            case TEST_DRIVE_PARAMS_CHANGE:
            case TEST_DRIVE_NOTIFICATION:
                return com.prisator.mapbox.R.string.inbox_message_type_test_drive;
            case DEALER_CHAT:
                return com.prisator.mapbox.R.string.inbox_message_type_dealer_chat;
            default:
                return com.prisator.mapbox.R.string.inbox_message_type_unknown;
        }
    }

    /**
     * Special and personal offers share one icon. DIRECT_PUSH_NOTIFICATION has its own icon. Every
     * other type, including PLA_DIRECT_PUSH_NOTIFICATION and the repair, test-drive and chat
     * types, falls to the dealer icon. A null check before each load means
     * ContextCompat.getDrawable runs at most once per category for this adapter.
     */
    private Drawable iconForEventType(InboxMessage.EventType eventType) {
        switch (eventType) {
            case SPECIAL_OFFER:
            case PERSONAL_OFFER:
                if (specialOfferIcon == null) {
                    specialOfferIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_special_offer);
                }
                return specialOfferIcon;
            case DIRECT_PUSH_NOTIFICATION:
                if (directPushIcon == null) {
                    directPushIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_direct_push_notification);
                }
                return directPushIcon;
            default:
                if (dealerIcon == null) {
                    dealerIcon = ContextCompat.getDrawable(getContext(), com.prisator.mapbox.R.drawable.ic_dealers);
                }
                return dealerIcon;
        }
    }

    @Override
    public void onBindView(InboxMessage item, InboxMessageViewHolder viewHolder) {
        viewHolder.title.setText(item.getTitle());
        viewHolder.description.setText(item.getText());
        viewHolder.image.setImageDrawable(iconForEventType(item.getEventType()));
        // INVISIBLE rather than GONE keeps the marker's space for read messages, so the row layout
        // does not shift when a message is read.
        viewHolder.markRead.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
        // setText is given a string resource id here, not text, so the caption is resolved from
        // resources.
        viewHolder.type.setText(getTypeLabelRes(item));
        viewHolder.date.setText(formatDate(item));
        viewHolder.time.setText(formatTime(item));
    }

    @Override
    protected String formatDate(InboxMessage message) {
        // The creation date is converted with toUtcFromLocalDateTime before it is formatted; the
        // time line still uses the inherited formatTime.
        return DateTimeFormats.formatDate(DateTimeFormats.toUtcFromLocalDateTime(message.getCreateDate()));
    }
}
