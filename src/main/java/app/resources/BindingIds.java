/*
 * Lists every binding variable id as an int constant that bindings and views use to name a
 * variable when they set a value or report a change. After the reserved 0, ids run consecutively
 * from 1 in case-sensitive ASCII name order, with uppercase before lowercase. Each alias takes its
 * partner's number, so alias lines add no new id.
 */
package app.resources;

/**
 * Data-binding variable ids (the BR ids): _all is 0, the variables follow in name order.
 * A name with the suffix Id, and all/allId, is the same variable as the plain name and has its value.
 */
public final class BindingIds {

  /**
   * Zero is reserved for _all, which data binding uses to mean that every variable changed at
   * once; all and allId share this value.
   */
  public static final int _all = 0;

  public static final int action = 1;

  /**
   * Aliases share the number: actionId is 1, the same as action, and the next new name,
   * actionText, takes 2.
   */
  public static final int actionId = 1;

  public static final int actionText = 2;

  /**
   * adapterId has no plain partner, so it is a variable of its own with number 3.
   */
  public static final int adapterId = 3;

  public static final int alert = 4;

  /**
   * Unlike the other names, all and allId do not take the next number in order; they keep the 0 of
   * _all.
   */
  public static final int all = 0;

  public static final int allId = 0;

  public static final int amountTextId = 5;

  public static final int brand = 6;

  public static final int buttonText = 7;

  public static final int carStatus = 8;

  public static final int carViewModelId = 9;

  public static final int catalogPrice = 10;

  public static final int checked = 11;

  public static final int clickAction = 12;

  public static final int color = 13;

  public static final int configModelId = 14;

  public static final int count = 15;

  public static final int countId = 15;

  public static final int dateAndTimeName = 16;

  public static final int dealersViewModelId = 17;

  public static final int detailsName = 18;

  public static final int durationTextId = 19;

  public static final int enabled = 20;

  public static final int enabledId = 20;

  public static final int engineTypeId = 21;

  public static final int engineVisibilityId = 22;

  public static final int errorCodeId = 23;

  public static final int gearboxVisibilityId = 24;

  public static final int highlighted = 25;

  public static final int hint = 26;

  public static final int hintId = 26;

  public static final int icon = 27;

  public static final int iconId = 27;

  public static final int image = 28;

  public static final int imageInfo = 29;

  /**
   * The order is case-sensitive: intValue (30) comes before integerValue (31) because uppercase V
   * sorts below lowercase e.
   */
  public static final int intValue = 30;

  public static final int integerValue = 31;

  public static final int label = 32;

  public static final int mapViewModelId = 33;

  public static final int maxPaymentId = 34;

  public static final int model = 35;

  public static final int modelFieldId = 36;

  public static final int modificationsId = 37;

  public static final int modificationsViewModelId = 38;

  public static final int name = 39;

  public static final int notificationPreferences = 40;

  public static final int notificationPreferencesState = 41;

  public static final int observableId = 42;

  public static final int onClick = 43;

  public static final int onClickId = 43;

  public static final int pagerAdapter = 44;

  public static final int paymentText = 45;

  public static final int plateNumberId = 46;

  public static final int plateNumberWatcherId = 47;

  public static final int presenter = 48;

  public static final int profileId = 49;

  public static final int progress = 50;

  public static final int rccViewModelId = 51;

  public static final int record = 52;

  public static final int recordId = 52;

  public static final int recordStatusId = 53;

  public static final int registrationTime = 54;

  public static final int registrationTimeId = 54;

  public static final int replacementCarEnabled = 55;

  public static final int replacementEnabled = 56;

  public static final int secondTextId = 57;

  public static final int secondVisibilityId = 58;

  public static final int secondWatcherId = 59;

  /**
   * secondaryPropertyId (60) follows secondTextId, secondVisibilityId and secondWatcherId for the
   * same reason: capital letters sort before lowercase a.
   */
  public static final int secondaryPropertyId = 60;

  public static final int selected = 61;

  public static final int serviceName = 62;

  public static final int serviceNameId = 62;

  public static final int serviceRecord = 63;

  public static final int serviceRecordId = 63;

  public static final int showContent = 64;

  public static final int showProgress = 65;

  public static final int submitEnabledId = 66;

  public static final int subtitle = 67;

  public static final int subtitleId = 67;

  public static final int subtitleText = 68;

  public static final int taxiEnabled = 69;

  public static final int tertiaryPropertyId = 70;

  public static final int text = 71;

  public static final int textWatcher = 72;

  public static final int textWatcherId = 72;

  public static final int time = 73;

  public static final int timeId = 73;

  public static final int timeslotList = 74;

  public static final int title = 75;

  public static final int titleId = 75;

  public static final int titleText = 76;

  public static final int titleVisibleId = 77;

  public static final int transmissionTypeId = 78;

  public static final int value = 79;

  public static final int valueId = 79;

  public static final int vehicle = 80;

  public static final int vehicleId = 80;

  public static final int vehicleViewModel = 81;

  /**
   * viewModel and viewModelId both map to 82, and the next name, viewModelPropertyId, takes 83.
   */
  public static final int viewModel = 82;

  public static final int viewModelId = 82;

  public static final int viewModelPropertyId = 83;

  /**
   * The last id is 84, so counting 0 there are 85 distinct ids, with no gaps between them.
   */
  public static final int viewPagerId = 84;

}
