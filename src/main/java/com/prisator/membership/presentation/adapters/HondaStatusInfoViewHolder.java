/*
 * Inflates the Honda membership info row and caches its six text views for the renderer to fill: a
 * price title and value, and two date title and value pairs.
 */
package com.prisator.membership.presentation.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisator.mapbox.R;

public class HondaStatusInfoViewHolder extends RecyclerView.ViewHolder {
  public TextView priceTitleView;
  public TextView priceValueView;
  public TextView firstDateTitleView;
  public TextView firstDateValueView;
  public TextView secondDateTitleView;
  public TextView seconDateValueView;


  public HondaStatusInfoViewHolder(ViewGroup parent) {
    // The parent is passed so the row's layout params resolve against it. attachToRoot is false
    // because RecyclerView attaches the row itself.
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_membership_info_honda, parent, false));
    priceTitleView = itemView.findViewById(R.id.price_title);
    priceValueView = itemView.findViewById(R.id.price_value);

    firstDateTitleView = itemView.findViewById(R.id.first_date_title);
    firstDateValueView = itemView.findViewById(R.id.first_date_value);

    secondDateTitleView = itemView.findViewById(R.id.second_date_title);
    seconDateValueView = itemView.findViewById(R.id.second_date_value);

  }
}
