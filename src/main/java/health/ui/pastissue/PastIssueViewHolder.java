/*
 * Caches the four views of a previous-issue row: the colour view, the date, the time and the
 * description. They are found by id once per holder, so PreviousIssueAdapter can fill these
 * package-private fields directly on each bind.
 */
package health.ui.pastissue;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class PastIssueViewHolder extends RecyclerView.ViewHolder {

  final View                 colorView;
  final AppCompatTextView    dateView;
  final AppCompatTextView    timeView;
  final AppCompatTextView    descView;

  PastIssueViewHolder(View itemView) {

    super(itemView);

    colorView = itemView.findViewById(ViewIds.colorView);
    dateView  = itemView.findViewById(ViewIds.date);
    timeView  = itemView.findViewById(ViewIds.time);
    descView  = itemView.findViewById(ViewIds.desc);
  }
}
