/*
 * Binds employee search results into rows with name, position and photo. The part of the name that
 * matches the current search text is colored. The search text is set from outside and applies on
 * the next bind of each row. When there is no thumbnail the photo falls back to a profile
 * placeholder, and a tap on the whole row reports the employee to the listener.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.image.ImageLoader;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.news.ui.listeners.ItemClickListener;

public class EmployeeSearchAdapter extends SingleTypeAdapter<EmployeeSearchItem, EmployeeViewHolder> {

    /**
     * Current query to highlight in names. Null or empty means no highlight.
     */
    private String searchText;
    /**
     * Optional. When it is null, rows get no tap handler.
     */
    private ItemClickListener listener;

    public EmployeeSearchAdapter(Context context, ItemClickListener listener) {
        super(EmployeeSearchItem.class, context);
        this.listener = listener;
    }

    @Override
    public void onBindView(@NonNull EmployeeSearchItem model, @NonNull EmployeeViewHolder holder) {
        holder.nameView.setText(highlightMatch(model.getName(), searchText,
                this.getContext().getResources().getColor(ColorResources.txt_brand)));
        holder.titleView.setText(model.getPosition());
        // The photo is loaded only when there is a thumbnail URL; otherwise the placeholder is
        // shown.
        if(model.getThumbnail() != null && !AppUtils.isEmpty(model.getThumbnail().getUrl())) {
            ImageLoader.showImage(holder.photoView, model.getThumbnail().getUrl(),
                    this.getContext().getResources().getDrawable(DrawableIds.ic_profile));
        } else {
            holder.photoView.setImageDrawable(
                    this.getContext().getResources().getDrawable(DrawableIds.ic_profile));
        }
        if (listener != null) {
            // itemView_photo is the row's root view, so the entire row is tappable.
            holder.itemView_photo.setOnClickListener(v ->
                    listener.onItemClick(model));
        }

    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public EmployeeViewHolder createViewHolder(ViewGroup parent) {
        return new EmployeeViewHolder(parent);
    }

    /**
     * Colors only the first case-insensitive occurrence. For example, "Support Desk" with "desk"
     * gets a span from 8 to 12. A null or empty match returns the text without spans.
     */
    protected SpannableStringBuilder highlightMatch(CharSequence text, String match, int color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(match) && text.toString().toLowerCase().contains(match.toLowerCase())) {
            int i = text.toString().toLowerCase().indexOf(match.toLowerCase());
            if (i >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
