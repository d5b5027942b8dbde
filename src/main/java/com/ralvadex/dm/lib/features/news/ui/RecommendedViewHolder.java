/*
 * Inflates the recommended-video row and holds its views for RecommendedVideoAdapter to fill. The
 * view ids are the same as the news feed row's, but the layout is different.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class RecommendedViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are public, unlike NewsViewHolder's package-private ones, so code outside this
     * package can reach them too.
     */
    public View contentRoot;
    public TextView labelView;
    public TextView titleView;
    public TextView timeView;
    public TextView likeCountView;
    public ImageView thumbnailView;
    public ImageView likeIconView;


    public RecommendedViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_news_recommended, parent, false));
        contentRoot = itemView.findViewById(ViewIds.content_root);
        labelView = itemView.findViewById(ViewIds.label);
        titleView = itemView.findViewById(ViewIds.title);
        timeView = itemView.findViewById(ViewIds.time);
        likeCountView = itemView.findViewById(ViewIds.likeCount);
        thumbnailView = itemView.findViewById(ViewIds.thumbnail);
        likeIconView = itemView.findViewById(ViewIds.likeIcon);
    }
}
