/*
 * Binds the timeline's beginning-of-time marker. The marker layout is inflated into a
 * BeginningOfTimeViewHolder, and each bind writes the date of the wrapped item's timestamp into
 * its single text view in the medium date style.
 */
package com.ralvadex.dm.lib.features.telematics.ui.beginning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.LayoutIds;

import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.telematics.models.BeginningOfTimeViewData;
import com.ralvadex.dm.lib.features.telematics.ui.BaseModelAdapter;

import org.threeten.bp.LocalDate;

public class BeginningOfTimeAdapter
    extends BaseModelAdapter<BeginningOfTimeViewData, BeginningOfTimeViewHolder> {

  public BeginningOfTimeAdapter(Context context) {
    super(BeginningOfTimeViewData.class, context);
  }

  @Override public void onBindView(BeginningOfTimeViewData data, BeginningOfTimeViewHolder vh) {
    // toLocalDate drops the time of day, so two markers on the same date show the same text.
    vh.timeText.setText(formatTimestamp(data.getItem().getTimestamp().toLocalDate()));
  }

  private String formatTimestamp(LocalDate timestamp) {
    return DateTimeFormats.formatMedium(timestamp);
  }

  @Override public BeginningOfTimeViewHolder createViewHolder(ViewGroup parent) {
    return new BeginningOfTimeViewHolder(LayoutInflater.from(getContext()).inflate(
        LayoutIds.layout_timeline_beginning_of_time, parent, false));
  }
}
