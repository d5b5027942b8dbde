/*
 * Builds ScreenData navigation requests for the health feature. Each method pairs a screen key
 * string with an optional Bundle of arguments, for a navigator to act on. Several methods target
 * KEY_HEALTH_CHECK and differ only in their arguments: report id, diagnostics-error flag,
 * first-start flag, or request id and source. Keys such as KEY_HEALTH_REPORT and
 * KEY_HEALTH_HISTORY are the same strings HealthScreen registers fragments under, so both sides
 * must change together.
 */
package health.ui.screen;

import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.features.health.models.Source;

public class HealthNavigationRequests {

  public ScreenData healthCheckForReport(String id) {

    Bundle args = new Bundle();
    args.putString("REPORT_ID", id);
    return new ScreenData("KEY_HEALTH_CHECK", args);
  }

  public ScreenData healthCheckWithError(String id) {

    Bundle args = new Bundle();
    args.putString("REPORT_ID", id);
    // Same key and REPORT_ID as healthCheckForReport, with only DIAGNOSTICS_ERROR set to true
    // added.
    args.putBoolean("DIAGNOSTICS_ERROR", true);

    return new ScreenData("KEY_HEALTH_CHECK", args);
  }

  public ScreenData dealerRequest() {
    return new ScreenData("KEY_HEALTH_DEALER");
  }

  public ScreenData healthCheck() {

    return new ScreenData("KEY_HEALTH_CHECK");
  }

  public ScreenData firstStartCheck() {

    Bundle args = new Bundle();
    args.putBoolean("IS_FIRST_START", true);

    return new ScreenData("KEY_HEALTH_CHECK", args);
  }

  public ScreenData helpRequest() {

    return new ScreenData("KEY_HEALTH_HELP");
  }

  public ScreenData historyRequest() {

    return new ScreenData("KEY_HEALTH_HISTORY");
  }

  public ScreenData reportScreen() {

    return new ScreenData("KEY_HEALTH_REPORT");
  }

  public ScreenData unsuccessfulRequest() {

    return new ScreenData("KEY_HEALTH_UNSUCCESSFULL");
  }

  public ScreenData reportScreenAlt() {

    // Yields the same key as reportScreen; HealthPresenter.showReport uses this one with
    // replaceWithScreen rather than navigateToScreen.
    return new ScreenData("KEY_HEALTH_REPORT");
  }

  public ScreenData firstStart() {

    return new ScreenData("KEY_HEALTH_FIRST_START");
  }

  public ScreenData requestScan() {

    return new ScreenData("KEY_HEALTH_REQUEST_SCAN");
  }

  public ScreenData healthCheckForRequest(String id, Source source) {

    Bundle args = new Bundle();
    args.putString("REQUEST_ID", id);
    // putSerializable only accepts a Serializable, so Source must implement it;
    // HealthPresenter.handleRequestBundle reads the value back with getSerializable and a cast.
    args.putSerializable("REQUEST_SOURCE", source);

    return new ScreenData("KEY_HEALTH_CHECK", args);
  }

  public ScreenData choosePeriodRequest() {

    return new ScreenData("KEY_CHOOSE_PERIOD");
  }

  public ScreenData healthRequest(Source source, String id) {

    Bundle args = new Bundle();
    // Uses the same REQUEST_SOURCE and REQUEST_ID keys as healthCheckForRequest, but targets
    // KEY_HEALTH_REQUEST.
    args.putSerializable("REQUEST_SOURCE", source);
    args.putSerializable("REQUEST_ID", id);

    return new ScreenData("KEY_HEALTH_REQUEST", args);
  }

  public ScreenData categoryProblemRequest() {

    return new ScreenData("KEY_HEALTH_CATEGORY_PROBLEM");
  }
}
