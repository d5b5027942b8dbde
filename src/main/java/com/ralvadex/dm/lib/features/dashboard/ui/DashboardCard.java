/*
 * Card view that lays a loading progress bar over its content. Construction inflates the loading
 * layout into the card and caches the progress bar, and setLoading switches between showing the
 * children and showing the bar.
 */
package com.ralvadex.dm.lib.features.dashboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DashboardCard extends CardView {
  private View progressBar;

  public DashboardCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateContent();
  }

  private void inflateContent() {
    FrameLayout.inflate(getContext(), LayoutIds.dashboard_loading, this);
    findViews();
  }


  public void setLoading(boolean loading){
    // While loading, children become INVISIBLE rather than GONE, so the card keeps its size; the
    // bar is set after the loop so its state wins even if the loop changed it.
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(loading ? INVISIBLE : VISIBLE);
    }
    progressBar.setVisibility(loading ? VISIBLE : GONE);
  }


  /**
   * Must run after the loading layout is inflated; otherwise progressBar is null and setLoading
   * throws.
   */
  public void findViews() {
    progressBar = findViewById(ViewIds.progressbar);
  }
}
