/*
 * Holds the title, description and switch views of one consent row, found once per inflated row.
 * The fields are package-private so ConsentsAdapter can rebind them directly.
 */
package app.consents.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class ConsentViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;

    TextView descriptionView;

    Switch switchView;

    public ConsentViewHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(ViewIds.title);
        descriptionView = (TextView) itemView.findViewById(ViewIds.description);
        switchView = (Switch) itemView.findViewById(ViewIds.sw_consent_enabled);
    }
}
