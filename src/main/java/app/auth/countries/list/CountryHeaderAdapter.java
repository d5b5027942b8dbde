/*
 * Supplies the sticky-header data and views for the country list. Header ids and header labels
 * come from the same first character, so each id matches the letter shown. Items that are not
 * countries get id -1 and an empty label.
 */
package app.auth.countries.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.ui.adapter.EulaListAdapter;
import app.sticky.StickyHeaderAdapter;

import com.ralvadex.dm.lib.features.auth.data.local.AuthCountry;

public class CountryHeaderAdapter extends EulaListAdapter implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    // Countries are grouped under sticky headers by the first letter of their name
    @Override
    public long getHeaderId(int position) {
        // For example, "Albania" gives 'A', which is 65. The name must be non-empty, or charAt(0)
        // throws.
        if (getItem(position) instanceof AuthCountry) {
            return ((AuthCountry) getItem(position)).getName().charAt(0);
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each item's hashCode, which is what the presenter relies on when it
        // enables stable ids.
        return getItem(position).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.view_country_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // This cast holds only if the header layout's root view is a TextView.
        TextView textView = (TextView) viewholder.itemView;
        if (getItem(position) instanceof AuthCountry) {
            textView.setText(String.valueOf(((AuthCountry) getItem(position)).getName().charAt(0)));
        } else {
            textView.setText("");
        }
        viewholder.itemView.setTag(position);
    }
}
