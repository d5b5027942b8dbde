/*
 * Shows recommended video items in compact rows: a title of up to three lines, the time of day,
 * and a thumbnail loaded with Picasso when a URL exists. The label is hidden, the like views stay
 * invisible, and a tap goes to the item click listener.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;
import com.ralvadex.dm.lib.features.news.ui.listeners.ItemClickListener;
import com.squareup.picasso.Picasso;

public class RecommendedVideoAdapter extends SingleTypeAdapter<VideoNewsSearchItem, RecommendedViewHolder> {

    private ItemClickListener listener;

    public RecommendedVideoAdapter(Context context, ItemClickListener listener) {
        super(VideoNewsSearchItem.class, context);
        this.listener = listener;
    }

    @Override
    public void onBindView(VideoNewsSearchItem item, RecommendedViewHolder holder) {
        // The listener is set on each bind so a recycled row reports the item it currently shows.
        holder.contentRoot.setOnClickListener(v -> listener.onItemClick(item));

        holder.titleView.setText(item.getTitle());
        holder.titleView.setMaxLines(3);
        holder.timeView.setText(DateTimeFormats.formatTimeOfDay(item.getDate()));
        holder.labelView.setVisibility(View.GONE);

        if (item.getThumbnail() != null && !AppUtils.isEmpty(item.getThumbnail().getUrl())) {
            Picasso.get().load(item.getThumbnail().getUrl()).into(holder.thumbnailView);
            holder.thumbnailView.setVisibility(View.VISIBLE);
        } else {
            holder.thumbnailView.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the space these views take in the layout.
        holder.likeCountView.setVisibility(View.INVISIBLE);
        holder.likeIconView.setVisibility(View.INVISIBLE);
    }

    @Override
    public RecommendedViewHolder createViewHolder(ViewGroup parent) {
        return new RecommendedViewHolder(parent);
    }
}
