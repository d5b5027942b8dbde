/*
 * View holder for one membership feature row: it inflates the feature item layout and keeps
 * references to the icon, name and status views that the feature adapters fill in.
 */
package app.membership.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class FeatureViewHolder extends RecyclerView.ViewHolder {
  public ImageView iconView;
  public TextView nameView;
  public ImageView statusView;

  public FeatureViewHolder(ViewGroup parent) {
    // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
    // parent is passed only for layout params.
    super(LayoutInflater.from(parent.getContext())
        .inflate(LayoutIds.item_membership_feature, parent, false));
    iconView = (ImageView) itemView.findViewById(ViewIds.icon_feature);
    nameView = (TextView) itemView.findViewById(ViewIds.name_feature);
    statusView = (ImageView) itemView.findViewById(ViewIds.status_feature);
  }
}
