/*
 * Holds the one text view of the beginning-of-time layout, looked up once when the holder is built
 * so every bind can reuse it.
 */
package com.ralvadex.dm.lib.features.telematics.ui.beginning;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class BeginningOfTimeViewHolder extends RecyclerView.ViewHolder {
  final TextView timeText;

  public BeginningOfTimeViewHolder(View view) {
    super(view);
    view.findViewById(ViewIds.content);
    timeText = view.findViewById(ViewIds.beginningOfTime);
  }
}
