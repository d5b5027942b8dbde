/*
 * Renders each ItemLocationDisabledButton as a switch row and forwards toggles to one optional
 * checked-change listener shared by all rows.
 */
package app.evvodex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.evvodex.models.ItemLocationDisabledButton;

public class LocationDisabledButtonAdapter extends SingleTypeAdapter<ItemLocationDisabledButton, LocationDisabledButtonAdapter.LocationDisabledViewHolder> {

    /**
     * Final and shared by every row, so rebinding a recycled switch attaches the same listener
     * again.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public LocationDisabledButtonAdapter(Context context, CompoundButton.OnCheckedChangeListener listener) {
        super(ItemLocationDisabledButton.class, context);
        checkedChangeListener = listener;
    }

    @Override
    public void onBindView(ItemLocationDisabledButton item, LocationDisabledViewHolder holder) {
        // The bound item is not read, and the switch's checked state is left as the view already
        // has it; only the listener is attached, and none at all when it is null.
        if (checkedChangeListener != null) {
            holder.switchView.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    @Override
    public LocationDisabledViewHolder createViewHolder(ViewGroup parent) {
        // The root of the item_location_disabled_button layout must be a Switch, because the
        // holder casts the inflated view directly.
        return new LocationDisabledViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.item_location_disabled_button, parent, false));
    }

    static class LocationDisabledViewHolder extends RecyclerView.ViewHolder {

        final Switch switchView;

        LocationDisabledViewHolder(View itemView) {
            super(itemView);
            // The inflated layout root is the switch itself
            switchView = (Switch) itemView;
        }
    }
}
