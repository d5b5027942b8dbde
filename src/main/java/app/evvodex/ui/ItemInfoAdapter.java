/*
 * Shows ItemInfo entries as rows with an icon, a formatted title, a subtitle and a progress bar
 * that can be hidden, each resolved from resource ids held by the item.
 */
package app.evvodex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.evvodex.models.ItemInfo;

public class ItemInfoAdapter extends SingleTypeAdapter<ItemInfo, ItemInfoAdapter.ItemInfoViewHolder> {

    public ItemInfoAdapter(Context context) {
        super(ItemInfo.class, context);
    }

    @Override
    public void onBindView(ItemInfo item, ItemInfoViewHolder viewHolder) {
        // Fields with a zero resource id are cleared, so a recycled row does not keep the icon or text
        // from its previous item.
        if (item.getIconResId() != 0) {
            viewHolder.iconView.setImageResource(item.getIconResId());
        } else {
            viewHolder.iconView.setImageDrawable(null);
        }
        if (item.getTitleResId() != 0) {
            // The title is formatted with the item's arguments, e.g. a resource reading "%1$s
            // left" with argument 3 becomes "3 left".
            String title = viewHolder.itemView.getContext()
                    .getString(item.getTitleResId(), item.getTitleArgs());
            viewHolder.titleView.setText(title);
        } else {
            viewHolder.titleView.setText(null);
        }
        if (item.getSubtitleResId() != 0) {
            // Unlike the title, the subtitle is shown as the plain resource string, with no format
            // arguments.
            viewHolder.subtitleView.setText(item.getSubtitleResId());
        } else {
            viewHolder.subtitleView.setText(null);
        }
        // GONE rather than INVISIBLE, so a row without progress reserves no space for the bar; it
        // is set on every bind so recycled rows stay correct.
        viewHolder.progressBar.setVisibility(item.isShowProgress() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ItemInfoViewHolder createViewHolder(ViewGroup parent) {
        return new ItemInfoViewHolder(LayoutInflater.from(getContext())
                .inflate(LayoutIds.item_info, parent, false));
    }

    /**
     * Looks up all four views once per inflated row, so binding does no view searches.
     */
    static class ItemInfoViewHolder extends RecyclerView.ViewHolder {

        final ImageView iconView;
        final TextView titleView;
        final TextView subtitleView;
        final ContentLoadingProgressBar progressBar;

        ItemInfoViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.img_icon);
            titleView = itemView.findViewById(ViewIds.txt_title);
            subtitleView = itemView.findViewById(ViewIds.txt_subtitle);
            progressBar = itemView.findViewById(ViewIds.progress_bar);
        }
    }
}
