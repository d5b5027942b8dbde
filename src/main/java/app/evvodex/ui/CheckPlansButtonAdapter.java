/*
 * Renders each ItemCheckPlansButton as a single button using the item_rsa_button layout, with a
 * fixed title and one click listener shared by all rows.
 */
package app.evvodex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.evvodex.models.ItemCheckPlansButton;

public class CheckPlansButtonAdapter extends SingleTypeAdapter<ItemCheckPlansButton, CheckPlansButtonAdapter.CheckPlansViewHolder> {

    private final View.OnClickListener clickListener;

    public CheckPlansButtonAdapter(Context context, View.OnClickListener listener) {
        super(ItemCheckPlansButton.class, context);
        clickListener = listener;
    }

    @Override
    public void onBindView(ItemCheckPlansButton item, CheckPlansViewHolder holder) {
        // The bound item is not read, so every row shows the same resource title.
        holder.button.setText(ResourceIds.check_plans_button_title);
        // With a null listener nothing is attached; since the listener is final, rebinding a
        // recycled holder sets the same one again.
        if (clickListener != null) {
            holder.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public CheckPlansViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        return new CheckPlansViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.item_rsa_button, parent, false));
    }

    static class CheckPlansViewHolder extends RecyclerView.ViewHolder {

        final Button button;

        CheckPlansViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(ViewIds.button);
        }
    }
}
