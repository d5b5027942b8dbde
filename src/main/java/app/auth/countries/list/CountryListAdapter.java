/*
 * Renders one country row (flag, name and phone code) into a CountryViewHolder. Taps on a row are
 * reported to the listener given at construction. In the country search screen, this adapter is
 * added as a delegate of the header adapter.
 */
package app.auth.countries.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.auth.flags.CountryFlags;

import com.ralvadex.dm.lib.features.auth.data.local.AuthCountry;

public class CountryListAdapter extends SingleTypeAdapter<AuthCountry, CountryViewHolder> {

    private OnCountryClickListener listener;

    public CountryListAdapter(Context context, OnCountryClickListener listener) {
        super(AuthCountry.class, context);
        this.listener = listener;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public void onBindView(AuthCountry country, CountryViewHolder holder) {

        // The flag drawable is looked up by the country's name code, not by its display name.
        int resId = CountryFlags.getFlagResId(country.getNameCode());
        holder.nameView.setText(country.getName());
        holder.flagView.setImageResource(resId);
        holder.codeView.setText(country.getPhoneCode());

        // The click handler is replaced on every bind, so a recycled holder always reports the
        // country it currently shows. The listener must be non-null by the time a row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onCountryClick(country));
    }

    @Override
    public CountryViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing the parent with attachToRoot false keeps the row's layout params without adding
        // the row to the parent.
        View rootView = inflater.inflate(LayoutIds.item_country_list, parent, false);
        return new CountryViewHolder(rootView);
    }


    public interface OnCountryClickListener {

        void onCountryClick(AuthCountry country);
    }
}
