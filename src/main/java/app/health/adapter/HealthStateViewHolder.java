/*
 * Caches the five views of a row so HealthStateAdapter can bind them without repeated lookups. The
 * fields are package-private, so the adapter reads them directly, and the dealer panel's
 * visibility and the button's click listener are set on every bind.
 */
package app.health.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

class HealthStateViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView statusIcon;
    TextView titleView;
    TextView subtitleView;
    View dealerPanel;
    Button dealerButton;

    HealthStateViewHolder(View view) {
        super(view);

        statusIcon = view.findViewById(ViewIds.imgStatus);
        titleView = view.findViewById(ViewIds.txtTitle);
        subtitleView = view.findViewById(ViewIds.txtSubtitle);
        dealerPanel = view.findViewById(ViewIds.pnlDealer);
        dealerButton = view.findViewById(ViewIds.btnDealer);
    }
}
