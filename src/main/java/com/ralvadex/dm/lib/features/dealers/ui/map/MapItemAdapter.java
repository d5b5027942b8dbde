/*
 * Adapter for one row type, ListItemButtonMap. It inflates each row from the dealers-on-map layout
 * and passes the bound item to the given consumer when that row is tapped.
 */
package com.ralvadex.dm.lib.features.dealers.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.session.functional.Consumer;

import com.ralvadex.dm.lib.features.dealers.models.ListItemButtonMap;

public class MapItemAdapter extends SingleTypeAdapter<ListItemButtonMap, MapItemViewHolder> {
    private final Consumer<ListItemButtonMap> clickListener;

    public MapItemAdapter(Context context, Consumer<ListItemButtonMap> clickListener) {
        super(ListItemButtonMap.class, context);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindView(ListItemButtonMap item, MapItemViewHolder viewHolder) {
        // Set again on every bind, so a recycled view reports the item it now shows and not an
        // older one.
        viewHolder.itemView.setOnClickListener(v -> clickListener.accept(item));
    }

    @Override
    public MapItemViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false, because the RecyclerView attaches the view to the parent itself.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.item_dealers_on_map, parent, false);
        return new MapItemViewHolder(view);
    }
}
