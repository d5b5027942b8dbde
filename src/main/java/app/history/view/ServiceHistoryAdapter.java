/*
 * Binds ServiceHistoryViewData into HistoryItemHolder rows. The view data supplies resource ids
 * for the icon, the colors, the label drawable and the type text, plus preformatted time and
 * status strings. The adapter resolves those ids through ContextCompat. A tap on a row passes the
 * wrapped UserHistoryItem to the consumer.
 */
package app.history.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.ui.adapter.item.SingleTypeAdapter;
import app.resources.DimenRes;
import app.resources.LayoutIds;
import app.session.functional.Consumer;

import com.ralvadex.dm.lib.features.services.model.ServiceHistoryViewData;
import com.ralvadex.dm.lib.features.services.model.UserHistoryItem;

public class ServiceHistoryAdapter extends SingleTypeAdapter<ServiceHistoryViewData, HistoryItemHolder> {
    private final Consumer<UserHistoryItem> clickListener;

    public ServiceHistoryAdapter(Context context, Consumer<UserHistoryItem> clickListener) {
        super(ServiceHistoryViewData.class, context);
        this.clickListener = clickListener;
    }

    @Override
    public HistoryItemHolder createViewHolder(ViewGroup parent) {
        return new HistoryItemHolder(LayoutInflater.from(getContext())
                .inflate(LayoutIds.item_service_history_list, parent, false));
    }

    @Override
    public void onBindView(ServiceHistoryViewData item, HistoryItemHolder vh) {
        // Replaced on every bind, so a recycled row reports the item it shows now.
        vh.root.setOnClickListener(v -> clickListener.accept(item.getUserHistoryItem()));

        vh.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.getIconRes()));

        vh.time.setText(item.getFormattedTime());
        vh.time.setTextColor(ContextCompat.getColor(getContext(), item.getTimeColorRes()));

        vh.type.setTextColor(ContextCompat.getColor(getContext(), item.getLabelTextColorRes()));
        vh.type.setBackground(ContextCompat.getDrawable(getContext(), item.getLabelBorderDrawableRes()));
        // getTypeRes is a string resource id, which setText(int) resolves.
        vh.type.setText(item.getTypeRes());

        Resources resources = getContext().getResources();
        // Padding must come after setBackground, because setting a background that has its own
        // padding overwrites the view's padding. getDimension gives pixels as a float, and the
        // cast truncates them.
        vh.type.setPadding(
                (int) resources.getDimension(DimenRes.offset_8),
                (int) resources.getDimension(DimenRes.offset_2),
                (int) resources.getDimension(DimenRes.offset_8),
                (int) resources.getDimension(DimenRes.offset_2));

        vh.status.setTextColor(ContextCompat.getColor(getContext(), item.getStatusColorRes()));
        vh.status.setText(item.getFormattedStatus());
    }
}
