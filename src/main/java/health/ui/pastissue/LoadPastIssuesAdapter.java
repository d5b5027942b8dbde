/*
 * Supplies the list row for a LoadPastIssues item. It inflates a fixed layout and copies nothing
 * from the item into it, so the row shows only what the layout itself contains. Its nested holder
 * keeps no view references.
 */
package health.ui.pastissue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.health.models.LoadPastIssues;

public class LoadPastIssuesAdapter extends SingleTypeAdapter<LoadPastIssues, LoadPastIssuesAdapter.LoadPastIssuesViewHolder> {

  public LoadPastIssuesAdapter(Context context) {

    super(LoadPastIssues.class, context);
  }

  @Override
  public void onBindView (LoadPastIssues data, LoadPastIssuesViewHolder holder) {

  }

  @Override
  public LoadPastIssuesViewHolder createViewHolder (ViewGroup parent) {

    // The row is inflated with attachToRoot false, so the RecyclerView attaches it itself and the
    // parent only provides layout params.
    return new LoadPastIssuesViewHolder(
      LayoutInflater
        .from(getContext())
        .inflate(LayoutIds.item_load_past_issues, parent, false)
    );
  }

  /**
   * As a non-static inner class, each holder keeps a reference to the adapter that created it.
   */
  public class LoadPastIssuesViewHolder extends RecyclerView.ViewHolder {

    public LoadPastIssuesViewHolder(View itemView) {

      super(itemView);
    }
  }
}
