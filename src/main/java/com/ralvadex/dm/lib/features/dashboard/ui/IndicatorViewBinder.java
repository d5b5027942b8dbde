/*
 * RecyclerView adapter part that binds DashboardIndicator models to the dashboard indicator card
 * layout. Each bind sets the card's loading state, fills the icon, title and value only once
 * loading is done, sends clicks to the view model's open method and sets the item width from the
 * injected provider.
 */
package com.ralvadex.dm.lib.features.dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.indicator.DashboardIndicator;

import javax.inject.Provider;

public class IndicatorViewBinder extends SingleTypeAdapter<DashboardIndicator, IndicatorViewHolder> {

  private Provider<Integer> widthProvider;
  private DashboardViewModel navigator;

  public IndicatorViewBinder(Context context, Provider<Integer> width, DashboardViewModel screenNavigator) {
    super(DashboardIndicator.class, context);
    this.navigator = screenNavigator;
    this.widthProvider = width;
  }

  @Override
  public void onBindView(DashboardIndicator item, IndicatorViewHolder holder) {
    holder.card.setLoading(item.isLoading);
    // While loading, the old icon and texts stay in the recycled views, but setLoading has hidden
    // the card's children.
    if (!item.isLoading) {
      holder.icon.setImageResource(item.getIconBoxRes());
      holder.title.setText(item.getBoxTitleRes());
      // A null value clears the previous description in the recycled view.
      if (item.getValue()!= null){
        holder.description.setText(item.getValue());
      } else {
        holder.description.setText("");
      }
    }

    holder.itemView.setOnClickListener(v -> navigator.open(item));
    // The provider is queried on every bind, so a new width applies to items bound afterwards; the
    // params are not null because createViewHolder inflates with the parent.
    holder.itemView.getLayoutParams().width = widthProvider.get();
  }

  @Override
  public IndicatorViewHolder createViewHolder(ViewGroup parent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it; the root must be a DashboardCard for the holder's cast.
    return new IndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_dashboard_indicator, parent, false));
  }
}
