/*
 * Lists EvvoDex entries as rows showing each entry's title, and reports a tapped row's entry to an
 * optional click listener.
 */
package app.evvodex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.commons.ui.ListCallbacks;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;

public class EvvoDexAdapter extends SingleTypeAdapter<EvvoDex, EvvoDexAdapter.EvvoDexViewHolder> {

    private final ListCallbacks.OnItemClickListener<EvvoDex> itemClickListener;

    public EvvoDexAdapter(Context context, ListCallbacks.OnItemClickListener<EvvoDex> listener) {
        super(EvvoDex.class, context);
        itemClickListener = listener;
    }


    @Override
    public void onBindView(final EvvoDex item, EvvoDexViewHolder holder) {
        holder.titleView.setText(item.title);

        // A fresh listener is set on every bind because holders are recycled; it captures this
        // item, so a tap reports the entry currently shown in that row.
        holder.itemView.setOnClickListener(v -> {
            // The null check runs at tap time, so with a null listener taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public EvvoDexViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent; RecyclerView adds the row, and parent only
        // provides layout params.
        return new EvvoDexViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.item_evvodex_phone, parent, false));
    }

    static class EvvoDexViewHolder extends RecyclerView.ViewHolder {

        final TextView titleView;

        EvvoDexViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.txt_title);
        }
    }
}
