/*
 * Binds City items to rows showing the city and country names, and reports row taps to a
 * CityClickListener.
 */
package com.ralvadex.dm.lib.features.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.commons.model.City;

public class CityAdapter extends SingleTypeAdapter<City, CityViewHolder> {

    private final CityClickListener listener;

    public CityAdapter(Context context, CityClickListener listener) {
        super(City.class, context);
        this.listener = listener;
    }

    @Override
    public void onBindView(final City city, CityViewHolder holder) {
        // The lambda captures this bind's city, so a recycled holder reports the city it was last
        // bound to.
        holder.contentView.setOnClickListener((v) -> listener.onCityClick(city));
        holder.cityView.setText(city.getName());
        // Each city must have a country, because getCountry() is dereferenced without a check.
        holder.countryView.setText(city.getCountry().getName());
    }

    @Override
    public CityViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CityViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.layout_city, parent, false));
    }

    public interface CityClickListener {
        void onCityClick(City city);
    }
}
