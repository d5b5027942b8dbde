/*
 * Binds the prove-ownership button row: it sets the button's label and, when a listener was given,
 * its click handler; the row model is not read.
 */
package com.prisator.evvodex.renderers;

import android.content.Context;
import android.view.View;

import app.evvodex.ui.ProveOwnershipButtonAdapter;

import com.ralvadex.dm.lib.features.evvodex.models.ItemProveOwnershipButton;
import com.prisator.mapbox.R;

public class HondaItemProveOwnershipButtonRenderer extends ProveOwnershipButtonAdapter {

    public HondaItemProveOwnershipButtonRenderer(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    @Override public void onBindView(ItemProveOwnershipButton model, ProveOwnershipViewHolder viewHolder) {
        viewHolder.button.setText(R.string.proof_of_ownership_prove_it);
        // The listener is optional; when it is null, this method sets no click handler.
        if (clickListener != null) {
            viewHolder.button.setOnClickListener(clickListener);
        }
    }

}
