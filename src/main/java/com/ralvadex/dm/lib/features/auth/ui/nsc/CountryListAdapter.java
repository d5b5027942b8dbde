/*
 * Binds NationalSalesCompany items to country rows in a list: each row shows a name and a flag,
 * and a tap hands the bound company to the CountrySelectionListener given at construction. It is
 * added as a delegate to a larger list adapter, which calls createViewHolder to make rows and
 * onBindView to fill them.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.auth.nav.NationalSaleCompanyStore;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;

public class CountryListAdapter extends SingleTypeAdapter<NationalSalesCompany, CountryViewHolder> {

    private final CountrySelectionListener listener;

    public CountryListAdapter(Context ctx, CountrySelectionListener countrySelectionListener) {
        super(NationalSalesCompany.class, ctx);
        this.listener = countrySelectionListener;
    }

    /**
     * The row text uses the country's name and falls back to the company's own name when the
     * company has no country.
     */
    @SuppressLint("InflateParams")
    @Override public void onBindView(NationalSalesCompany language, CountryViewHolder holder) {
        holder.contentView.setOnClickListener(view -> {
            listener.onCountrySelected(language);
        });
        holder.nameView.setText(language.getCountry() != null ? language.getCountry().getName() : language.getName());
        holder.flagView.setImageResource(NationalSaleCompanyStore.getCountryId(language.getCountry()));
    }

    @Override
    public CountryViewHolder createViewHolder(ViewGroup parent) {
        return new CountryViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.item_country_list, parent, false));
    }
}
