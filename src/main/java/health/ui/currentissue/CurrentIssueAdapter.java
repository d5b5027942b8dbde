/*
 * Binds current health issue data into list rows. createViewHolder inflates the row layout and
 * wraps it in a CurrentIssueViewHolder, and onBindView then fills that holder's icon and
 * description. The icon depends on the issue's severity. The description is one spannable string:
 * the subtitle in the secondary text colour, followed by the title in the primary text colour.
 * Both helpers look up drawables and colours through the adapter's context on every bind.
 */
package health.ui.currentissue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.health.models.CurrentHealthIssueViewData;
import com.ralvadex.dm.lib.features.health.models.Severity;

public class CurrentIssueAdapter extends SingleTypeAdapter<CurrentHealthIssueViewData, CurrentIssueViewHolder> {

  public CurrentIssueAdapter(Context context) {

    super(CurrentHealthIssueViewData.class, context);
  }

  @Override
  public void onBindView (CurrentHealthIssueViewData data, CurrentIssueViewHolder holder) {

    holder.icon.setImageDrawable(severityIcon(data.getSeverity()));
    // BufferType.SPANNABLE makes the TextView keep the text as a Spannable, so the two colour
    // spans from buildTitle stay on it.
    holder.description.setText(buildTitle(data.getSubTitle(), data.getTitle()), TextView.BufferType.SPANNABLE);
  }

  @Override
  public CurrentIssueViewHolder createViewHolder (ViewGroup parent) {

    // Inflating with attachToRoot false lets the parent supply layout params while leaving the
    // RecyclerView to attach the row itself.
    return new CurrentIssueViewHolder(
      LayoutInflater
        .from(getContext())
        .inflate(LayoutIds.item_health_current_issue, parent, false));
  }

  private Drawable severityIcon(Severity severity) {

    // The checks use ==, so a null severity raises no error. Null and any severity other than
    // Error, Warning or Ok fall through to the grey icon.
    if      (severity == Severity.Error)
        return ContextCompat.getDrawable(getContext(), DrawableIds.ic_issue_red);

    else if (severity == Severity.Warning)
        return ContextCompat.getDrawable(getContext(), DrawableIds.ic_issue_yellow);

    else if (severity == Severity.Ok)
        return ContextCompat.getDrawable(getContext(), DrawableIds.ic_issue_green);

    else
        return ContextCompat.getDrawable(getContext(), DrawableIds.ic_issue_grey);
  }

  private SpannableStringBuilder buildTitle(String subTitle, String title) {

    SpannableStringBuilder sb = new SpannableStringBuilder();

    // The subtitle and title are joined with ". ", so "Engine" and "Oil low" give "Engine. Oil
    // low". A null subtitle becomes the text "null. " through string concatenation.
    SpannableString sub = new SpannableString(subTitle + ". ");
    // The span runs from 0 to sub.length(), so the trailing ". " takes the secondary colour too;
    // for "Engine. " that covers 8 characters.
    sub.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.txt_secondary)), 0, sub.length(), 0);
    sb.append(sub);

    SpannableString t = new SpannableString(title);
    // The title span starts at 0 of its own string, before appending, so it ends up covering
    // exactly the title part of the combined text.
    t.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.txt_primary)), 0, t.length(), 0);
    sb.append(t);

    return sb;
  }
}
