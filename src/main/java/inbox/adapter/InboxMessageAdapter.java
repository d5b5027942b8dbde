/*
 * Binds inbox messages to list rows: createViewHolder makes an InboxMessageViewHolder, and
 * onBindView fills its views with the title, text, image or placeholder, an unread marker, a type
 * label and the creation date and time. One placeholder drawable is loaded in the constructor and
 * shared by every row, both as the loading fallback and for messages without an image. The type
 * label and both date strings come from protected helpers, so a subclass can change them without
 * rewriting the binding.
 */
package inbox.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.image.ImageLoader;
import app.ui.adapter.ListDataSource;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;

import org.threeten.bp.ZonedDateTime;

public class InboxMessageAdapter extends SingleTypeAdapter<InboxMessage, InboxMessageViewHolder> {

    /**
     * Loaded once per adapter so rows do not each resolve the drawable; reused while an image
     * loads and for rows with no image URL.
     */
    private Drawable placeholder;

    public InboxMessageAdapter(Context context, ListDataSource dataSource) {
        super(InboxMessage.class, context, dataSource);

        placeholder = ContextCompat.getDrawable(context, DrawableIds.inbox_placeholder);

    }

    @Override
    public InboxMessageViewHolder createViewHolder(ViewGroup parent) {
        return new InboxMessageViewHolder(parent);
    }

    @Override
    public void onBindView(InboxMessage message, InboxMessageViewHolder holder) {
        holder.title.setText(message.getTitle());
        holder.description.setText(message.getText());
        // Rows whose message has no image or an empty URL skip loading and show the placeholder
        // instead.
        if (message.getImage() != null && !TextUtils.isEmpty(message.getImage().getUrl())) {
            ImageLoader.showImage(holder.image, message.getImage().getUrl(), placeholder);
        } else {
            holder.image.setImageDrawable(placeholder);
        }
        // GONE rather than INVISIBLE, so the marker takes no space once the message is read.
        holder.markRead.setVisibility(message.isRead() ? View.GONE : View.VISIBLE);

        holder.type.setText(getTypeLabelRes(message));

        holder.date.setText(formatDate(message));
        holder.time.setText(formatTime(message));
    }

    /**
     * Maps the message's event type to a string resource id; any type other than the three listed
     * gets the unknown label.
     */
    protected int getTypeLabelRes(InboxMessage message) {
        switch (message.getEventType()) {

            case DEALER_CHAT:
                return ResourceIds.inbox_message_type_dealer_chat;

            case SPECIAL_OFFER:
                return ResourceIds.inbox_message_type_special_offer;

            case PERSONAL_OFFER:
                return ResourceIds.inbox_message_type_personal_offer;

            default:
                return ResourceIds.inbox_message_type_unknown;
        }
    }

    /**
     * Converts the creation date through DateTimeFormats and formats it as a medium date; if the
     * conversion yields null, null is returned and the date view shows empty text.
     */
    protected String formatDate(InboxMessage message) {
        ZonedDateTime date = DateTimeFormats.toUtcFromLocalDateTime(message.getCreateDate());
        return date != null ? DateTimeFormats.formatMedium(date) : null;
    }

    /**
     * Same conversion as formatDate, formatted as a time of day; the date is converted again here
     * rather than shared, so both helpers stand alone.
     */
    protected String formatTime(InboxMessage message) {
        ZonedDateTime date = DateTimeFormats.toUtcFromLocalDateTime(message.getCreateDate());
        return date != null ? DateTimeFormats.formatTimeOfDay(date) : null;
    }
}
