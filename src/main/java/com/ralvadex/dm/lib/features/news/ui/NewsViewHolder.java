/*
 * Inflates the news feed row from the parent's context and keeps references to its views, which
 * NewsAdapter fills and shows or hides per item.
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

public class NewsViewHolder extends RecyclerView.ViewHolder {
    View contentRoot;
    TextView labelView;
    TextView titleView;
    TextView timeView;
    TextView likeCountView;
    ImageView thumbnailView;
    ImageView likeIconView;


    public NewsViewHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_news, parent, false));

        contentRoot = itemView.findViewById(ViewIds.content_root);
        labelView = itemView.findViewById(ViewIds.label);
        titleView = itemView.findViewById(ViewIds.title);
        timeView = itemView.findViewById(ViewIds.time);
        likeCountView = itemView.findViewById(ViewIds.likeCount);
        thumbnailView = itemView.findViewById(ViewIds.thumbnail);
        likeIconView = itemView.findViewById(ViewIds.likeIcon);
    }
}
