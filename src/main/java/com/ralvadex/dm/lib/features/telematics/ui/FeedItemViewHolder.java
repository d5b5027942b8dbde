/*
 * Holds references to the views of one feed row. Each view is looked up once by id when the holder
 * is created, so binding code sets them through public fields without searching again.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.SwipeLayout;

public class FeedItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are public and non-final so adapter code can bind them directly. An id missing
     * from the inflated layout leaves its field null.
     */
    public View contentView;
    public TextView titleView;
    public TextView subTitleView;
    public ImageView iconView;
    public ImageView categoryView;
    public ImageView mapPictureView;
    public DurationView durationView;
    public SwipeLayout swipeLayout;

    /**
     * Views for the categorize, share and delete actions, kept separate from the main content
     * view.
     */
    public View categorizeView;
    public ImageView categorizeIconView;
    public TextView categorizeTextView;

    public View shareView;
    public View deleteView;

    public FeedItemViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(ViewIds.content);

        titleView = itemView.findViewById(ViewIds.title);
        subTitleView = itemView.findViewById(ViewIds.subTitle);
        TextView timeView = itemView.findViewById(ViewIds.time);
        iconView = itemView.findViewById(ViewIds.icon);
        categoryView = itemView.findViewById(ViewIds.category);
        mapPictureView = itemView.findViewById(ViewIds.mapPicture);
        durationView = itemView.findViewById(ViewIds.duration);
        // The row's swipe container, exposed so binding code can control it.
        swipeLayout = itemView.findViewById(ViewIds.swipeLayout);

        categorizeView = itemView.findViewById(ViewIds.categorize);
        categorizeIconView = itemView.findViewById(ViewIds.img_categorize);
        categorizeTextView = itemView.findViewById(ViewIds.txt_categorize);

        shareView = itemView.findViewById(ViewIds.share);
        deleteView = itemView.findViewById(ViewIds.delete);

    }
}
