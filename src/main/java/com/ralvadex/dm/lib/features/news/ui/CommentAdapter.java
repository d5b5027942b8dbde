/*
 * Shows a list of news comments, one row per NewsComment, through the SingleTypeAdapter base.
 * createViewHolder inflates the comment row and wraps it in a CommentViewHolder. onBindView then
 * fills that holder's views with the author's name and surname, a medium-format date, the comment
 * text and a circular avatar. The avatar is fetched by URL with the profile drawable as
 * placeholder, and a user without a photo gets that drawable directly.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.AppUtils;
import app.image.ImageLoader;
import app.image.ResourceImageLoader;

import com.ralvadex.dm.lib.commons.ui.transform.CircleCropTransform;
import com.ralvadex.dm.lib.features.news.model.NewsComment;

import app.text.util.DateTimeFormats;

public class CommentAdapter extends SingleTypeAdapter<NewsComment, CommentViewHolder> {

    public CommentAdapter(Context context) {
        super(NewsComment.class, context);
    }

    /**
     * Binds one comment. The name, surname and date are always overwritten. The avatar is loaded
     * only when a photo exists; otherwise the default profile image is shown.
     */
    @Override
    public void onBindView(NewsComment item, CommentViewHolder holder) {
        holder.nameView.setText(item.user.getName());
        holder.timeView.setText(DateTimeFormats.formatMediumDate(item.time));
        holder.lastNameView.setText(item.user.getLastName());
        holder.commentView.setText(item.text);

        if(item.user.getPhoto() != null){
            // The target size comes from ResourceImageLoader.calculateSize with 1.0 and 40, then
            // is converted from dp to pixels for the screen density.
            Point px = AppUtils.dpPointToPx(getContext(), ResourceImageLoader.calculateSize(getContext(), 1.0, 40));

            ImageLoader.showUrl(
                    holder.iconView,
                    item.user.getPhoto().getUrl(),
                    px,
                    new CircleCropTransform(),
                    ContextCompat.getDrawable(getContext(), DrawableIds.ic_profile)
            );
        } else {
            // The image is set explicitly because holders are reused, and a recycled row would
            // otherwise keep the previous author's avatar.
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.ic_profile));
        }
    }

    @Override
    public CommentViewHolder createViewHolder(ViewGroup parent) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching the row to the RecyclerView.
        return new CommentViewHolder(
                LayoutInflater.from(getContext()).inflate(
                        LayoutIds.layout_comment,
                        parent,
                        false
                )
        );
    }
}
