/*
 * Renders Consent items as rows of a composite list. Each consent type maps to a pair of title and
 * description string resources, and the switch shows the stored value, or the default when no
 * value is set. Toggling the switch writes straight into the Consent object, which the view model
 * later collects when the user accepts.
 */
package app.consents.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.consents.util.ConsentsMapper;

import com.ralvadex.dm.lib.features.consents.models.Consent;

public class ConsentsAdapter extends SingleTypeAdapter<Consent, ConsentViewHolder> {
    public ConsentsAdapter(Class<Consent> type, Context ctx) {
        super(type, ctx);
    }

    @Override
    public void onBindView(Consent item, ConsentViewHolder holder) {
        // first is the title resource and second is the description resource; both are resolved
        // through the adapter's context.
        Pair<Integer, Integer> consentRes = ConsentsMapper.getConsentTitleRes(item.getType());

        String title = getContext().getString(consentRes.first.intValue());
        String description = getContext().getString(consentRes.second.intValue());

        holder.titleView.setText(title);
        holder.descriptionView.setText(description);

        // The old listener is cleared before setChecked, so a reused holder does not write this
        // change to the previously bound item.
        holder.switchView.setOnCheckedChangeListener(null);
        // A null value means no choice has been made yet, so the default is shown but is not
        // written back until the switch is toggled.
        holder.switchView.setChecked(item.getValue() != null ? item.getValue() : item.getDefaultValue());
        holder.switchView.setOnCheckedChangeListener(
                (buttonView, isChecked) -> item.setValue(isChecked)
        );
    }

    @Override
    public ConsentViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ConsentViewHolder(
                LayoutInflater.from(getContext()).inflate(
                        LayoutIds.item_consent_settings,
                        parent,
                        false
                )
        );
    }
}
