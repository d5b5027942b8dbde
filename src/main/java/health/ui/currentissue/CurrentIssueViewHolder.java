/*
 * Holds the icon and description views of one current-issue row. They are found by id once, when
 * the holder is built, and CurrentIssueAdapter reads these package-private fields on every bind.
 */
package health.ui.currentissue;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class CurrentIssueViewHolder extends RecyclerView.ViewHolder {

  final AppCompatImageView   icon;
  final AppCompatTextView    description;

  CurrentIssueViewHolder(View itemView) {

    super(itemView);

    icon        = itemView.findViewById(ViewIds.imgIssue);
    description = itemView.findViewById(ViewIds.desc);
  }
}
