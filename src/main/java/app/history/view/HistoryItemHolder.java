/*
 * Row holder for the service history list. It looks up the icon, type, time and status views once
 * and keeps the row root, so ServiceHistoryAdapter can put a click listener on the whole row.
 */
package app.history.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class HistoryItemHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView status;
    TextView time;
    TextView type;
    View root;

    public HistoryItemHolder(View view) {
        super(view);

        this.root = view;

        icon = view.findViewById(ViewIds.icon);
        type = view.findViewById(ViewIds.type);
        time = view.findViewById(ViewIds.time);
        status = view.findViewById(ViewIds.status);
    }
}
