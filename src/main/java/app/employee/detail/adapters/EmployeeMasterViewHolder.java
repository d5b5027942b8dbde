/*
 * Inflates the staff row layout and looks up the photo, name, title and rating views once, in the
 * constructor. The binder then reuses the views on each bind.
 */
package app.employee.detail.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.FiveStarRatingView;

public class EmployeeMasterViewHolder extends RecyclerView.ViewHolder {
    public ImageView photoView;
    public TextView nameView;
    public TextView titleView;
    public FiveStarRatingView ratingView;

    public EmployeeMasterViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_master, parent, false));

        // The lookups must follow the super call, because itemView exists only after it. These
        // fields are not final and can be reassigned.
        photoView = (ImageView) itemView.findViewById(ViewIds.img_photo);
        nameView = (TextView) itemView.findViewById(ViewIds.txt_name);
        titleView = (TextView) itemView.findViewById(ViewIds.txt_title);
        ratingView = (FiveStarRatingView) itemView.findViewById(ViewIds.rating_view);
        itemView.findViewById(ViewIds.divider);
    }
}
