/*
 * Binds previous health issue records into list rows. Each bind sends the record's LocalDateTime
 * through DateTimeFormats.toUtcFromLocalDateTime and formats the result twice, once as a date and
 * once as a time of day. It then paints the row's colour view by severity and builds the same
 * two-colour subtitle-and-title text that the current-issue list uses. createViewHolder inflates
 * the row and wraps it in a PastIssueViewHolder, whose fields onBindView fills.
 */
package health.ui.pastissue;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.LayoutIds;
import app.text.util.DateTimeFormats;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.health.models.PreviousHealthIssueViewData;
import com.ralvadex.dm.lib.features.health.models.Severity;

import org.threeten.bp.LocalDateTime;

public class PreviousIssueAdapter extends SingleTypeAdapter<PreviousHealthIssueViewData, PastIssueViewHolder> {

  public PreviousIssueAdapter(Context context) {

    super(PreviousHealthIssueViewData.class, context);
  }

  private String formatTime(LocalDateTime date) {

    // The UTC conversion runs before formatting, just as in formatDate, so the date and time cells
    // of a row are derived from the same converted value.
    return DateTimeFormats.formatTimeOfDay(DateTimeFormats.toUtcFromLocalDateTime(date));
  }

  @Override
  public void onBindView (PreviousHealthIssueViewData data, PastIssueViewHolder holder) {

    holder.dateView.setText(formatDate(data.getDate()));
    // The same getDate() value feeds both cells; only the formatter differs.
    holder.timeView.setText(formatTime(data.getDate()));
    holder.colorView.setBackgroundColor(severityColor(data.getSeverity()));
    holder.descView.setText(buildTitle(data.getSubTitle(), data.getTitle()), TextView.BufferType.SPANNABLE);
  }

  @Override
  public PastIssueViewHolder createViewHolder (ViewGroup parent) {

    return new PastIssueViewHolder(
      LayoutInflater
        .from(getContext())
        .inflate(LayoutIds.item_health_previous_issue, parent, false)
    );
  }

  private String formatDate(LocalDateTime date) {

    return DateTimeFormats.formatDate(DateTimeFormats.toUtcFromLocalDateTime(date));
  }

  private int severityColor(Severity severity) {

    // Only Error gets the alert colour. Warning, Ok, any other severity and null all get the
    // warning colour.
    if      (severity == Severity.Error)
      return ContextCompat.getColor(getContext(), ColorResources.ic_alert);
    else
      return ContextCompat.getColor(getContext(), ColorResources.ic_warning);
  }

  private SpannableStringBuilder buildTitle(String subTitle, String title) {

    SpannableStringBuilder sb = new SpannableStringBuilder();

    // The subtitle and title are joined with ". ", so "Battery" and "Voltage dropped" give
    // "Battery. Voltage dropped", and a null subtitle becomes "null. ".
    SpannableString sub = new SpannableString(subTitle + ". ");
    // The span covers the whole segment, including the ". " separator, so the separator takes the
    // secondary colour as well.
    sub.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.txt_secondary)), 0, sub.length(), 0);
    sb.append(sub);

    SpannableString t = new SpannableString(title);
    t.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.txt_primary)), 0, t.length(), 0);
    sb.append(t);

    return sb;
  }
}
