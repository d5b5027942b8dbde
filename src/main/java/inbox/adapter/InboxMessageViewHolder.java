/*
 * Inflates one inbox row and caches its child views in public fields, so the adapter's onBindView
 * writes to them directly on each rebind without repeated findViewById lookups. The layout is
 * inflated against the parent but not attached, because RecyclerView adds the row itself; passing
 * the parent still lets the row's root layout parameters resolve.
 */
package inbox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class InboxMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field is set once in the constructor and then only read by the adapter; markRead is a
     * plain View because it is only shown or hidden.
     */
    public ImageView image;
    public View markRead;
    public TextView type;
    public TextView title;
    public TextView description;
    public TextView date;
    public TextView time;

    public InboxMessageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_inbox_message, parent, false));

        View container = itemView.findViewById(ViewIds.container);
        image = (ImageView) itemView.findViewById(ViewIds.image);
        markRead = itemView.findViewById(ViewIds.mark_read);
        type = (TextView) itemView.findViewById(ViewIds.type);
        title = (TextView) itemView.findViewById(ViewIds.title);
        description = (TextView) itemView.findViewById(ViewIds.description);
        date = (TextView) itemView.findViewById(ViewIds.date);
        time = (TextView) itemView.findViewById(ViewIds.time);

    }

}
