/*
 * RecyclerView adapter that shows membership features as rows with a title, an icon and a status
 * mark. The feature name chooses title and icon through keyword matching, and the availability
 * chooses a check or a cross tinted with a color resource. Rows are built by FeatureViewHolder.
 */
package app.membership.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.membership.data.model.FeatureSelection;

public class FeatureCheckAdapter extends SingleTypeAdapter<FeatureSelection, FeatureViewHolder> {

  public FeatureCheckAdapter(Context context) {
    super(FeatureSelection.class, context, null);
  }

  /**
   * Matching is on lowercase substrings checked in this order, so the first keyword found wins: a
   * name such as "REMOTE_CONTROL_HISTORY" lowercases to contain "history" and gets the history
   * title. A name with no keyword gets an empty title; a null name throws.
   */
  private String getFeatureTitle(String feature) {
    if (feature.toLowerCase().contains("dashboard")) {
      return getContext().getString(ResourceIds.nav_dashboard);
    } else if (feature.toLowerCase().contains("history")) {
      return getContext().getString(ResourceIds.nav_history);
    } else if (feature.toLowerCase().contains("roadside_assistance")) {
      return getContext().getString(ResourceIds.assistance_title);
    } else if (feature.toLowerCase().contains("remote_control")) {
      return getContext().getString(ResourceIds.nav_rcc);
    } else {
      return "";
    }
  }

  /**
   * Uses the same keywords and order as getFeatureTitle, so title and icon always agree; an
   * unmatched name yields a null icon and the icon view shows nothing.
   */
  private Drawable getFeatureIcon(String feature) {
    if (feature.toLowerCase().contains("dashboard")) {
      return getContext().getDrawable(DrawableIds.ic_dashboard);
    } else if (feature.toLowerCase().contains("history")) {
      return getContext().getDrawable(DrawableIds.ic_history);
    } else if (feature.toLowerCase().contains("roadside_assistance")) {
      return getContext().getDrawable(DrawableIds.ic_rsa);
    } else if (feature.toLowerCase().contains("remote_control")) {
      return getContext().getDrawable(DrawableIds.ic_remote);
    } else {
      return null;
    }
  }

  @Override
  public void onBindView(FeatureSelection item, FeatureViewHolder holder) {
    holder.nameView.setText(getFeatureTitle(item.getName()));
    holder.iconView.setImageDrawable(getFeatureIcon(item.getName()));
    // ENABLED gets a check tinted with the success color, DISABLED a cross tinted with the strong
    // color; any other availability leaves the status view as it was.
    if (item.getAvailability() == FeatureSelection.Status.ENABLED) {
      holder.statusView.setImageResource(DrawableIds.ic_check);
      // Tinting acts on the drawable just set, so setImageResource has to come first.
      androidx.core.graphics.drawable.DrawableCompat.setTint(holder.statusView.getDrawable(),
          androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.ic_success));
    } else if (item.getAvailability() == FeatureSelection.Status.DISABLED) {
      holder.statusView.setImageResource(DrawableIds.ic_close);
      androidx.core.graphics.drawable.DrawableCompat.setTint(holder.statusView.getDrawable(),
          androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.ic_strong));
    }
  }

  @Override
  public FeatureViewHolder createViewHolder(ViewGroup parent) {
    return new FeatureViewHolder(parent);
  }
}
