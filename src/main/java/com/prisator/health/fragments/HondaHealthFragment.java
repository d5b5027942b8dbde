package com.prisator.health.fragments;

import android.view.View;

import app.health.check.HealthCheckFragment;

/**
 * Health report screen whose rescan action stays hidden.
 */
public class HondaHealthFragment extends HealthCheckFragment {

  public HondaHealthFragment() {
  }

  // The rescan control is always hidden, whatever is requested
  @Override
  protected void setRescanVisible(boolean visible) {
    if (rescanMenuItem != null) {
      rescanMenuItem.setVisibility(View.GONE);
    }
  }
}
