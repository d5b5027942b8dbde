/*
 * Holds the two text views of one privacy policy row and fills them from an AcceptedPrivacyPolicy.
 * The title is the country name of the policy's national sales company, and the subtitle puts the
 * acceptance date, in medium format, into the accepted-license string resource.
 */
package app.agreement.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;

import org.threeten.bp.temporal.TemporalAccessor;

public class PrivacyPolicyViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView subtitleView;

    public PrivacyPolicyViewHolder(View view) {
        super(view);

        titleView = view.findViewById(ViewIds.title_view);
        subtitleView = view.findViewById(ViewIds.subtitle_view);
    }

    public void bind(AcceptedPrivacyPolicy privacyPolicy) {
        // Follows the policy, company and country chain with no null checks, so each link of the
        // chain must be present.
        titleView.setText(privacyPolicy.getPrivacyPolicy().getNationalSalesCompany().getCountry().getName());
        // String.format puts the formatted date into the resource's placeholder; the cast requires
        // getAcceptanceDate to return a TemporalAccessor at runtime, or a ClassCastException is
        // thrown.
        String subtitle = String.format(
            itemView.getContext().getString(ResourceIds.settings_license_accepted),
            DateTimeFormats.formatMedium((TemporalAccessor) privacyPolicy.getAcceptanceDate())
        );
        subtitleView.setText(subtitle);
    }
}
