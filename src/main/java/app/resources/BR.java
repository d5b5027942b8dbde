/*
 * Gives the callers' names for binding variable ids by copying the BindingIds constants, so both
 * classes always agree on each number.
 */
package app.resources;

/**
 * Data-binding variable ids. They are the ids of BindingIds under the names the callers use.
 */
public final class BR {

  /**
   * Each value is a constant expression, so it stays usable as a switch case label; here _all is
   * 0.
   */
  public static final int _all = BindingIds._all;

  public static final int all = BindingIds.all;

  public static final int allId = BindingIds.allId;

  public static final int clickAction = BindingIds.clickAction;

  public static final int dateAndTimeName = BindingIds.dateAndTimeName;

  public static final int detailsName = BindingIds.detailsName;

  public static final int enabled = BindingIds.enabled;

  public static final int model = BindingIds.model;

  public static final int presenter = BindingIds.presenter;

  public static final int profileId = BindingIds.profileId;

  public static final int registrationTime = BindingIds.registrationTime;

  public static final int serviceRecord = BindingIds.serviceRecord;

  public static final int text = BindingIds.text;

  public static final int time = BindingIds.time;

  public static final int vehicleViewModel = BindingIds.vehicleViewModel;

  /**
   * viewModel and viewModelId both come out as 82, since BindingIds gives the alias the same
   * number.
   */
  public static final int viewModel = BindingIds.viewModel;

  public static final int viewModelId = BindingIds.viewModelId;

}
