/*
 * View holder for the membership info row: it inflates the info layout and keeps the price value
 * view and the two title/value pairs for dates that MembershipInfoAdapter fills.
 */
package app.membership.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class MembershipInfoViewHolder extends RecyclerView.ViewHolder {
  public TextView priceValueView;
  public TextView firstDateTitleView;
  public TextView firstDateValueView;
  public TextView secondDateTitleView;
  public TextView secondDateValueView;

  public MembershipInfoViewHolder(ViewGroup parent) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    super(LayoutInflater.from(parent.getContext())
        .inflate(LayoutIds.layout_membership_info, parent, false));
    // The price title is looked up into a local only; its text comes from the layout and is not
    // changed here.
    TextView priceTitleView = (TextView) itemView.findViewById(ViewIds.price_title);
    priceValueView = (TextView) itemView.findViewById(ViewIds.price_value);
    firstDateTitleView = (TextView) itemView.findViewById(ViewIds.first_date_title);
    firstDateValueView = (TextView) itemView.findViewById(ViewIds.first_date_value);
    secondDateTitleView = (TextView) itemView.findViewById(ViewIds.second_date_title);
    secondDateValueView = (TextView) itemView.findViewById(ViewIds.second_date_value);
  }
}
