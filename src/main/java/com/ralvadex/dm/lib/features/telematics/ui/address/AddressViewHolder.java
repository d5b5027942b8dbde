/*
 * Caches the views of one address card, looked up once when the holder is built, so AddressAdapter
 * can set text, shimmer and visibility on every bind without searching the view tree again. The
 * fields are package-private, so the adapter in the same package reads them directly.
 */
package com.ralvadex.dm.lib.features.telematics.ui.address;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.ShimmerLayout;
import com.ralvadex.dm.lib.features.telematics.ui.StartEndPointsView;

public class AddressViewHolder extends RecyclerView.ViewHolder {
    View addressesDivider;
    FrameLayout firstAddressLayout;
    FrameLayout secondAddressLayout;
    TextView firstAddressText;
    TextView secondAddressText;
    View firstAddressLoading;
    View secondAddressLoading;
    ImageView placeIcon;
    ShimmerLayout shimmerLayout;
    StartEndPointsView startEndPointsView;

    /**
     * Every id looked up here must exist in the inflated layout, because findViewById returns null
     * for a missing id and AddressAdapter calls methods on all ten fields.
     */
    public AddressViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(ViewIds.content);
        placeIcon = itemView.findViewById(ViewIds.placeIcon);
        startEndPointsView = itemView.findViewById(ViewIds.startEndPointsView);
        shimmerLayout = itemView.findViewById(ViewIds.shimmerLayout);
        addressesDivider = itemView.findViewById(ViewIds.addressesDivider);
        firstAddressLayout = itemView.findViewById(ViewIds.firstAddressLayout);
        secondAddressLayout = itemView.findViewById(ViewIds.secondAddressLayout);
        firstAddressText = itemView.findViewById(ViewIds.firstAddress);
        secondAddressText = itemView.findViewById(ViewIds.secondAddress);
        firstAddressLoading = itemView.findViewById(ViewIds.firstAddressLoadingView);
        secondAddressLoading = itemView.findViewById(ViewIds.secondAddressLoadingView);
    }
}
