/*
 * Waiting-for-first-scan health screen that picks its message by access type and always hides the
 * scan button.
 */
package com.prisator.health.fragments;

import android.view.View;

import app.health.check.HealthCheckFragment2;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.prisator.mapbox.R;

public class HondaHealthWaitingFirstScanFragment extends HealthCheckFragment2 {

  public HondaHealthWaitingFirstScanFragment() {
  }

  @Override
  protected void showAccessState(UserVehicle.AccessType accessType) {
    // Only MASTER gets the main message; any other type, null included, gets the guest text.
    titleView.setText(accessType == UserVehicle.AccessType.MASTER ? R.string.health_check_message : R.string.health_check_message_guest);
    scanButton.setVisibility(View.GONE);
  }
}
