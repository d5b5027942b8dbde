/*
 * Holds the text and image views of one comment row. They are looked up once by id when the holder
 * is created, so CommentAdapter's bind step only sets their content.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView lastNameView;
    TextView timeView;
    TextView commentView;
    ImageView iconView;

    /**
     * The fields are package-private so the adapter in this package writes to them directly.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(ViewIds.content);
        nameView = itemView.findViewById(ViewIds.name);
        lastNameView = itemView.findViewById(ViewIds.second_name);
        timeView = itemView.findViewById(ViewIds.time);
        commentView = itemView.findViewById(ViewIds.comment);
        iconView = itemView.findViewById(ViewIds.icon);
    }
}
