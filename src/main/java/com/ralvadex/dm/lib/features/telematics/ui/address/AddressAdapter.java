/*
 * Binds one AddressViewData item into an address card. The card switches between a loading state,
 * with shimmer and placeholders, and a loaded state that shows start and finish text. It also
 * switches between a single-address layout and a two-address relocation layout. Taps on either
 * address row go to the AddressClickListener given at construction, which the enclosing screen
 * supplies.
 */
package com.ralvadex.dm.lib.features.telematics.ui.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.telematics.models.AddressViewData;

public class AddressAdapter extends SingleTypeAdapter<AddressViewData, AddressViewHolder> {
    private final AddressClickListener listener;

    public AddressAdapter(Context context, AddressClickListener listener) {
        super(AddressViewData.class, context);
        this.listener = listener;
    }

    /**
     * Both click listeners are set again on every bind, so a recycled holder never keeps the
     * previous item's handlers. Address text is written only when the item is available; otherwise
     * the text views keep old content but are hidden. Example: an available item that is not a
     * relocation shows the place icon and the first text, and hides the whole second row. An
     * unavailable relocation starts the shimmer, shows both loading placeholders and hides both
     * texts.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onBindView(AddressViewData addressViewData, AddressViewHolder holder) {
        holder.firstAddressLayout.setOnClickListener(view -> listener.onFirstAddressClick());
        holder.secondAddressLayout.setOnClickListener(view -> listener.onSecondAddressClick());
        if (addressViewData.isAvailable()) {
            holder.shimmerLayout.stopShimmer();
            holder.firstAddressText.setText(addressViewData.getAddressContainer().getStart());
            holder.secondAddressText.setText(addressViewData.getAddressContainer().getFinish());
        } else {
            holder.shimmerLayout.startShimmer();
        }
        holder.startEndPointsView.setVisibility(addressViewData.isRelocation() ? View.VISIBLE : View.GONE);
        holder.placeIcon.setVisibility(addressViewData.isRelocation() ? View.GONE : View.VISIBLE);
        holder.firstAddressText.setVisibility(addressViewData.isAvailable() ? View.VISIBLE : View.GONE);
        holder.firstAddressLoading.setVisibility(addressViewData.isAvailable() ? View.GONE : View.VISIBLE);
        holder.secondAddressLayout.setVisibility(addressViewData.isRelocation() ? View.VISIBLE : View.GONE);
        holder.addressesDivider.setVisibility(addressViewData.isRelocation() ? View.VISIBLE : View.GONE);
        holder.secondAddressText.setVisibility(addressViewData.isAvailable() && addressViewData.isRelocation() ? View.VISIBLE : View.GONE);
        holder.secondAddressLoading.setVisibility(addressViewData.isAvailable() || !addressViewData.isRelocation() ? View.GONE : View.VISIBLE);
    }

    @Override
    public AddressViewHolder createViewHolder(ViewGroup group) {
        // The parent is passed so the root gets its layout params, while attachToRoot false
        // returns the view unattached.
        return new AddressViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.layout_history_card_address, group, false));
    }
}
