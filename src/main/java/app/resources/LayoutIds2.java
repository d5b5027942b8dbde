/*
 * Thirty-four int constants, ordered alphabetically by name, with values running from 0x7f0e0000
 * to 0x7f0e0021 without gaps or duplicates.
 */
package app.resources;

public final class LayoutIds2 {

  /**
   * As static final ints with constant initialisers, these are inlined wherever they are used, so
   * editing a value here has no effect on classes compiled against the old one.
   */
  public static final int activity_article = 0x7f0e0000;

  public static final int activity_edit = 0x7f0e0001;

  public static final int activity_health_check = 0x7f0e0002;

  public static final int activity_history = 0x7f0e0003;

  public static final int activity_history_card = 0x7f0e0004;

  public static final int activity_manage_users = 0x7f0e0005;

  public static final int activity_master_info = 0x7f0e0006;

  public static final int activity_master_rate = 0x7f0e0007;

  public static final int activity_masters = 0x7f0e0008;

  public static final int activity_profile_car = 0x7f0e0009;

  /**
   * Last of the eleven activity_ entries, at 0x7f0e000a.
   */
  public static final int activity_select_country = 0x7f0e000a;

  /**
   * The sequence continues past the activity_ names, each value one more than the one before, so
   * car_add is 0x7f0e000a + 1.
   */
  public static final int car_add = 0x7f0e000b;

  public static final int car_profile = 0x7f0e000c;

  public static final int data_skip = 0x7f0e000d;

  public static final int dealer_info = 0x7f0e000e;

  public static final int dealers_contacts = 0x7f0e000f;

  public static final int dealers_favourites = 0x7f0e0010;

  public static final int dealers_news = 0x7f0e0011;

  public static final int dealers_services = 0x7f0e0012;

  public static final int dots_only_menu = 0x7f0e0013;

  public static final int filter_reset = 0x7f0e0014;

  public static final int fragment_cars_modifications = 0x7f0e0015;

  public static final int fragment_dealer_chat = 0x7f0e0016;

  public static final int geofence = 0x7f0e0017;

  public static final int health_history = 0x7f0e0018;

  public static final int health_report_dealer = 0x7f0e0019;

  public static final int my_cars = 0x7f0e001a;

  public static final int retry_or_delete = 0x7f0e001b;

  public static final int search_menu = 0x7f0e001c;

  public static final int select_dealer_menu = 0x7f0e001d;

  public static final int service_menu = 0x7f0e001e;

  public static final int share = 0x7f0e001f;

  public static final int shop_advanced_search_filter = 0x7f0e0020;

  /**
   * Final and highest value, 0x7f0e0021, which is 33 places after the first.
   */
  public static final int shop_contact_with_dealer = 0x7f0e0021;

}
