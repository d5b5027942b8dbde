/*
 * Shows rows that are each just a layout resource. createViewHolder builds an empty full-width
 * FrameLayout, and onBindView inflates the item's layout into it.
 */
package app.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.SingleTypeAdapter;

public class HealthLayoutAdapter extends SingleTypeAdapter<LayoutResModel, HealthLayoutAdapter.LayoutViewHolder> {

    public HealthLayoutAdapter(Context context) {
        super(LayoutResModel.class, context);
    }

    @Override
    public void onBindView(LayoutResModel item, LayoutViewHolder holder) {
        //inflate the item view
        FrameLayout layout = (FrameLayout) holder.itemView;

        // attachToRoot is false, so the frame supplies layout params without adding the view; the
        // view is added below.
        View view = LayoutInflater.from(layout.getContext()).inflate(item.getLayoutRes(), layout, false);

        // Holders are recycled, so the previously inflated layout must be removed or rows would
        // stack old and new content.
        layout.removeAllViews();
        layout.addView(view);
    }

    @Override
    public LayoutViewHolder createViewHolder(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        return new LayoutViewHolder(layout);
    }

    static class LayoutViewHolder extends RecyclerView.ViewHolder {
        public LayoutViewHolder(View view) {
            super(view);
        }
    }
}
