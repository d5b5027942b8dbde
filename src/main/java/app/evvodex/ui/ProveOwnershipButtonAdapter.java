/*
 * Renders each ItemProveOwnershipButton as a button in the same item_rsa_button layout as the
 * check plans row, differing only in its title and click listener.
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

import com.ralvadex.dm.lib.features.evvodex.models.ItemProveOwnershipButton;

public class ProveOwnershipButtonAdapter extends SingleTypeAdapter<ItemProveOwnershipButton, ProveOwnershipButtonAdapter.ProveOwnershipViewHolder> {

    /**
     * Protected so subclasses can read the listener; it is fixed at construction and shared by
     * every row.
     */
    protected final View.OnClickListener clickListener;

    public ProveOwnershipButtonAdapter(Context context, View.OnClickListener listener) {
        super(ItemProveOwnershipButton.class, context);
        clickListener = listener;
    }

    @Override
    public ProveOwnershipViewHolder createViewHolder(ViewGroup parent) {
        return new ProveOwnershipViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.item_rsa_button, parent, false));
    }

    @Override
    public void onBindView(ItemProveOwnershipButton item, ProveOwnershipViewHolder holder) {
        // The item is not read, so each row gets the same resource title.
        holder.button.setText(ResourceIds.button_prove_ownership);
        if (clickListener != null) {
            holder.button.setOnClickListener(clickListener);
        }
    }

    /**
     * Public, as is its button, so code outside the package can reach the button, though only this
     * package can construct the holder.
     */
    public static class ProveOwnershipViewHolder extends RecyclerView.ViewHolder {

        public final Button button;

        ProveOwnershipViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(ViewIds.button);
        }
    }
}
