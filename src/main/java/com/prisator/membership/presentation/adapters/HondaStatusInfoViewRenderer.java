/*
 * Binds one MembershipStatus into a HondaStatusInfoViewHolder. The price value shows either a
 * trial label or the plan price passed through the injected PriceFormatter. The two date titles
 * are chosen from the membership state. The date values show the start and finish dates in medium
 * format.
 */
package com.prisator.membership.presentation.adapters;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;
import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatus;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelection;
import com.prisator.mapbox.R;

import org.threeten.bp.temporal.TemporalAccessor;

public class HondaStatusInfoViewRenderer extends SingleTypeAdapter<MembershipStatus, HondaStatusInfoViewHolder> {

    private PriceFormatter priceFormatter;

    public HondaStatusInfoViewRenderer(Context context, PriceFormatter priceFormatter) {
        super(MembershipStatus.class, context, null);
        this.priceFormatter = priceFormatter;
    }

    @Override
    public HondaStatusInfoViewHolder createViewHolder(ViewGroup parent) {
        return new HondaStatusInfoViewHolder(parent);
    }

    @Override
    public void onBindView(MembershipStatus model, HondaStatusInfoViewHolder holder) {
        // A plan is required here: it is dereferenced without a null check, so a status with no
        // plan throws NullPointerException.
        PlanSelection planSelection = model.getPlan();

        // A trial plan takes precedence, so its price is never formatted even if one is present.
        if (planSelection.isTrial()) {
            holder.priceValueView.setText(R.string.trial_price_title);
        } else {
            // For a non-trial plan with a null price, the value view is not written and keeps
            // whatever text the holder already had.
            if (planSelection.getPrice() != null) {
                // The amount is cast to float before formatting, and the currency is passed
                // alongside it.
                holder.priceValueView.setText(
                        priceFormatter.formatPrice(
                                (float)planSelection.getPrice().getAmount(),
                                planSelection.getPrice().getCurrency()
                        )
                );
            }
        }

        // The state picks the title pair. Only INACTIVE uses the starts title, and only EXPIRED
        // uses the expired title; ACTIVE and PROLONGATION both get activated and expiring. Any
        // other state leaves both titles unchanged, and a null state throws NullPointerException.
        switch (model.getState()) {
            case ACTIVE: {
                holder.firstDateTitleView.setText(R.string.membership_details_activated_date_title);
                holder.secondDateTitleView.setText(R.string.membership_details_expiring_date_title);
                break;
            }
            case INACTIVE: {
                holder.firstDateTitleView.setText(R.string.membership_details_starts_date_title);
                holder.secondDateTitleView.setText(R.string.membership_details_expiring_date_title);
                break;
            }
            case EXPIRED: {
                holder.firstDateTitleView.setText(R.string.membership_details_activated_date_title);
                holder.secondDateTitleView.setText(R.string.membership_details_expired_date_title);
                break;
            }
            case PROLONGATION: {
                holder.firstDateTitleView.setText(R.string.membership_details_activated_date_title);
                holder.secondDateTitleView.setText(R.string.membership_details_expiring_date_title);
                break;
            }
        }

        // Both dates are cast to TemporalAccessor and formatted at medium length; a date of another type fails
        // with ClassCastException.
        holder.firstDateValueView.setText(DateTimeFormats.formatMedium((TemporalAccessor) model.getStartDate()));
        holder.seconDateValueView.setText(DateTimeFormats.formatMedium((TemporalAccessor) model.getFinishDate()));
    }
}
