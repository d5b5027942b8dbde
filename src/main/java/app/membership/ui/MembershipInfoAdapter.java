/*
 * RecyclerView adapter that renders a membership status as a price line plus two labelled dates.
 * The price text depends on whether the plan is a trial, and the state picks which date titles are
 * shown; both dates are formatted in medium style. Rows use MembershipInfoViewHolder.
 */
package app.membership.ui;

import android.content.Context;
import android.view.ViewGroup;

import app.resources.ResourceIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;
import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatus;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelection;

public class MembershipInfoAdapter
    extends SingleTypeAdapter<MembershipStatus, MembershipInfoViewHolder> {

  /**
   * Turns a plan's amount and currency into display text for non-trial plans.
   */
  private PriceFormatter priceFormatter;

  public MembershipInfoAdapter(Context context, PriceFormatter priceFormatter) {
    super(MembershipStatus.class, context, null);
    this.priceFormatter = priceFormatter;
  }

  @Override
  public void onBindView(MembershipStatus item, MembershipInfoViewHolder holder) {
    // The status must carry a plan; a null plan throws on the next line.
    PlanSelection selection = item.getPlan();

    // Trial plans show the trial title whatever their price; a non-trial plan with no price leaves
    // the previous text in a recycled row.
    if (selection.isTrial()) {
      holder.priceValueView.setText(ResourceIds.trial_price_title);
    } else if (selection.getPrice() != null) {
      holder.priceValueView.setText(priceFormatter.formatPrice(
          (float) selection.getPrice().getAmount(), selection.getPrice().getCurrency()));
    }

    // INACTIVE shows a start-date title, EXPIRED an expired-date title, and ACTIVE and
    // PROLONGATION share the activated and expiring titles; any other state keeps the current
    // titles.
    switch (item.getState()) {
      case ACTIVE:
        holder.firstDateTitleView.setText(ResourceIds.membership_details_activated_date_title);
        holder.secondDateTitleView.setText(ResourceIds.membership_details_expiring_date_title);
        break;
      case INACTIVE:
        holder.firstDateTitleView.setText(ResourceIds.membership_details_starts_date_title);
        holder.secondDateTitleView.setText(ResourceIds.membership_details_expiring_date_title);
        break;
      case PROLONGATION:
        holder.firstDateTitleView.setText(ResourceIds.membership_details_activated_date_title);
        holder.secondDateTitleView.setText(ResourceIds.membership_details_expiring_date_title);
        break;
      case EXPIRED:
        holder.firstDateTitleView.setText(ResourceIds.membership_details_activated_date_title);
        holder.secondDateTitleView.setText(ResourceIds.membership_details_expired_date_title);
        break;
      default:
        break;
    }

    // Date values are set for every state, independent of the titles chosen above.
    holder.firstDateValueView.setText(DateTimeFormats.formatMedium(
        (org.threeten.bp.temporal.TemporalAccessor) item.getStartDate()));
    holder.secondDateValueView.setText(DateTimeFormats.formatMedium(
        (org.threeten.bp.temporal.TemporalAccessor) item.getFinishDate()));
  }

  @Override
  public MembershipInfoViewHolder createViewHolder(ViewGroup parent) {
    return new MembershipInfoViewHolder(parent);
  }
}
