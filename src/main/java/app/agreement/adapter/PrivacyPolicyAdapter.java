/*
 * Renders each AcceptedPrivacyPolicy item as one list row. createViewHolder inflates the row
 * layout into a PrivacyPolicyViewHolder, and onBindView passes the item to that holder's bind. The
 * data type, context and data source go unchanged to SingleTypeAdapter, which decides when these
 * two hooks run.
 */
package app.agreement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.ListDataSource;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;

public class PrivacyPolicyAdapter extends SingleTypeAdapter<AcceptedPrivacyPolicy, PrivacyPolicyViewHolder> {

    public PrivacyPolicyAdapter(Class<AcceptedPrivacyPolicy> dataType, Context context, ListDataSource<AcceptedPrivacyPolicy> dataSource) {
        super(dataType, context, dataSource);
    }

    @Override
    public void onBindView(AcceptedPrivacyPolicy data, PrivacyPolicyViewHolder holder) {
        holder.bind(data);
    }

    @Override
    public PrivacyPolicyViewHolder createViewHolder(ViewGroup parent) {
        // Inflating with false leaves attaching the row to the RecyclerView; the parent only
        // supplies layout parameters.
        return new PrivacyPolicyViewHolder(
            LayoutInflater
                .from(getContext())
                .inflate(LayoutIds.item_eula_info, parent, false)
        );
    }

}
