/*
 * Binds ListTitle items into TitleViewHolder rows inflated from the item_list_title layout,
 * registered with SingleTypeAdapter under the ListTitle class.
 */
package app.sticky.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.commons.model.ListTitle;

public class TitleAdapter extends SingleTypeAdapter<ListTitle, TitleViewHolder> {
    public TitleAdapter(Context context) {
        super(ListTitle.class, context);
    }

    @Override
    public void onBindView(ListTitle listTitle, TitleViewHolder holder) {
        // A non-zero string resource id takes precedence; 0 means no resource, so the plain title
        // text is shown instead.
        if (listTitle.getStringResId() != 0) {
            holder.titleView.setText(listTitle.getStringResId());
        } else {
            holder.titleView.setText(listTitle.getTitle());
        }
    }

    @Override
    public TitleViewHolder createViewHolder(ViewGroup parent) {
        // Inflated against parent so its layout params apply, but not attached to it.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.item_list_title, parent, false);
        return new TitleViewHolder(view);
    }
}
