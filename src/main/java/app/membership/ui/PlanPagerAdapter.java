/*
 * ViewPager adapter that builds one page per plan showing its name, price and duration. Pages are
 * inflated on demand in instantiateItem, added to the container and returned as their own key,
 * which isViewFromObject and destroyItem rely on. Trials and plans with a zero or negative amount
 * show the trial title instead of a price, and formatDuration picks a plural string by time unit.
 */
package app.membership.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.PluralsIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.features.membership.data.model.Duration;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelection;

import java.util.List;

public class PlanPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

  /**
   * A null list is accepted and counts as zero pages.
   */
  private List<PlanSelection> plans;
  private Context context;
  private PriceFormatter priceFormatter;

  public PlanPagerAdapter(Context context, List<PlanSelection> plans,
      PriceFormatter priceFormatter) {
    this.context = context;
    this.plans = plans;
    this.priceFormatter = priceFormatter;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View layout = LayoutInflater.from(container.getContext())
        .inflate(LayoutIds.item_membership_plan, container, false);
    // Position is in range because the pager only asks for positions below getCount().
    PlanSelection selection = plans.get(position);
    TextView typeView = (TextView) layout.findViewById(ViewIds.type_view);
    TextView priceView = (TextView) layout.findViewById(ViewIds.price_view);
    TextView descView = (TextView) layout.findViewById(ViewIds.desc_view);

    // Trial pages leave the type line empty and show the trial title as the price.
    if (selection.isTrial()) {
      typeView.setText("");
      priceView.setText(context.getString(ResourceIds.trial_price_title));
    } else {
      typeView.setText(selection.getName());
      if (selection.getPrice() != null) {
        // Only a positive amount is formatted; zero or less shows the trial title, and a missing
        // price shows nothing.
        if (selection.getPrice().getAmount() > 0) {
          priceView.setText(priceFormatter.formatPrice(
              (float) selection.getPrice().getAmount(), selection.getPrice().getCurrency()));
        } else {
          priceView.setText(context.getString(ResourceIds.trial_price_title));
        }
      } else {
        priceView.setText("");
      }
    }
    // getDuration() must be non-null, since formatDuration reads its unit straight away.
    descView.setText(formatDuration(selection.getDuration()));
    // PagerAdapter expects the page to be added to the container here; the view returned is the
    // key checked in isViewFromObject.
    container.addView(layout);
    return layout;
  }

  @Override public int getCount() {
    return plans == null ? 0 : plans.size();
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // The page view is its own key, so a simple equality check is enough.
    return view.equals(object);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the page added in instantiateItem, using the returned view as the key.
    container.removeView((View) object);
  }


  /**
   * The value both selects the plural form and fills the placeholder: MONTHS with value 3 uses
   * months_count with quantity 3 and the argument "3". A unit not listed gives an empty string.
   */
  private String formatDuration(Duration duration) {
    String str = "";
    switch (duration.getUnit()) {
      case WEEKS:
        str = context.getResources()
            .getQuantityString(PluralsIds.weeks_count, duration.getValue(),
                String.valueOf(duration.getValue()));
        break;
      case DAYS:
        str = context.getResources()
            .getQuantityString(PluralsIds.days_count, duration.getValue(),
                String.valueOf(duration.getValue()));
        break;
      case MONTHS:
        str = context.getResources()
            .getQuantityString(PluralsIds.months_count, duration.getValue(),
                String.valueOf(duration.getValue()));
        break;
      case YEARS:
        str = context.getResources()
            .getQuantityString(PluralsIds.years_count, duration.getValue(),
                String.valueOf(duration.getValue()));
        break;
    }
    return str;
  }
}
