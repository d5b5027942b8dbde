/*
 * Builds the ScreenData that opens the test-drive flow. Every factory uses the same key,
 * KEY_TEST_DRIVE, and differs only in what its bundle carries: a deal request, a service id, a
 * dealer id, or nothing.
 */
package com.ralvadex.dm.lib.features.testdrive.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;
import app.flow.EmptyHolder;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;

public class TestDriveRequests extends EmptyHolder {

  public static ScreenData forDealRequest(DealRequestInfo request) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("KEY_REQUEST_INFO", request);
    return new ScreenData("KEY_TEST_DRIVE", arguments);
  }

  public static ScreenData forServiceId(String id) {
    Bundle arguments = new Bundle();
    // Each kind of id goes under its own bundle key, so the receiving screen can tell which one it
    // was given.
    arguments.putSerializable("KEY_SERVICE_ID", id);
    return new ScreenData("KEY_TEST_DRIVE", arguments);
  }

  public static ScreenData forDealerId(String id) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("KEY_DEALER_ID", id);
    return new ScreenData("KEY_TEST_DRIVE", arguments);
  }

  /**
   * The bundle is empty but not null.
   */
  public static ScreenData create() {
    return new ScreenData("KEY_TEST_DRIVE", new Bundle());
  }
}
