/*
 * Gives each layout name of the app a fixed int id: top byte 0x7f, type byte 0x0d, and a 16-bit
 * entry index that rises by one per field from 0x0000 to 0x0143, so 324 ids with no gap or repeat.
 * The names fall into prefix groups (activity_, dashboard_, dialog_, fragment_, item_, layout_,
 * map_, nav_, view_), and their order matches comparing names character by character. Every field
 * is a constant variable, so javac copies the number into each reading class, and a changed value
 * reaches that class only when it is recompiled.
 */
package app.resources;

/**
 * Generated layout resource ids, numbered consecutively in name order within one type block
 * (type 0x0d). res/values/public.xml pins each of them, so the compiled resource table gives the same values.
 */
public final class LayoutIds {

  /**
   * Entry 0 is the first of 43 activity_ ids, which run from 0x0000 to 0x002a; as an int it is
   * 0x7f0d0000 = 2131558400.
   */
  public static final int activity_car_activation_try_again = 0x7f0d0000;

  public static final int activity_car_care_settings = 0x7f0d0001;

  public static final int activity_car_connection_methods = 0x7f0d0002;

  public static final int activity_car_connection_type = 0x7f0d0003;

  public static final int activity_city = 0x7f0d0004;

  public static final int activity_connect_car_by_vin = 0x7f0d0005;

  public static final int activity_dashboard = 0x7f0d0006;

  public static final int activity_dealer_info = 0x7f0d0007;

  /**
   * activity_dealer_info (0x07) precedes activity_dealers_hub (0x08) because, where the names
   * first differ, '_' (0x5F) is below 's' (0x73). A stem followed by '_' therefore sorts before
   * the same stem followed by a lowercase letter.
   */
  public static final int activity_dealers_hub = 0x7f0d0008;

  /**
   * A name that is a prefix of another sorts first, so this entry (0x09) comes right before its
   * longer form at 0x0a.
   */
  public static final int activity_dealers_on_map = 0x7f0d0009;

  public static final int activity_dealers_on_map_honda = 0x7f0d000a;

  public static final int activity_dealers_search = 0x7f0d000b;

  public static final int activity_direct_push_detail = 0x7f0d000c;

  public static final int activity_driver_comfort_settings = 0x7f0d000d;

  public static final int activity_empty = 0x7f0d000e;

  public static final int activity_eula_agreement = 0x7f0d000f;

  public static final int activity_eulas_settings = 0x7f0d0010;

  public static final int activity_evvodex = 0x7f0d0011;

  public static final int activity_evvodex_request = 0x7f0d0012;

  public static final int activity_geofence_settings = 0x7f0d0013;

  public static final int activity_history_card = 0x7f0d0014;

  /**
   * activity_inbox (0x15) precedes activity_indicator (0x16) on the third letter after "in": 'b'
   * before 'd'.
   */
  public static final int activity_inbox = 0x7f0d0015;

  public static final int activity_indicator = 0x7f0d0016;

  public static final int activity_input_serial_number = 0x7f0d0017;

  public static final int activity_manage_users = 0x7f0d0018;

  public static final int activity_map = 0x7f0d0019;

  public static final int activity_new_profile_car = 0x7f0d001a;

  public static final int activity_news_filter = 0x7f0d001b;

  public static final int activity_notifications_settings = 0x7f0d001c;

  public static final int activity_poo_info = 0x7f0d001d;

  public static final int activity_privacy_security_settings = 0x7f0d001e;

  public static final int activity_profile_car = 0x7f0d001f;

  public static final int activity_registration_device_continue = 0x7f0d0020;

  public static final int activity_rsa_request_sent = 0x7f0d0021;

  public static final int activity_scheduled_start = 0x7f0d0022;

  public static final int activity_select_country = 0x7f0d0023;

  public static final int activity_select_national = 0x7f0d0024;

  public static final int activity_service_history = 0x7f0d0025;

  public static final int activity_settings = 0x7f0d0026;

  public static final int activity_settings_honda = 0x7f0d0027;

  public static final int activity_user_profile = 0x7f0d0028;

  public static final int activity_user_profile_edit = 0x7f0d0029;

  /**
   * Entry 0x2a = 42 closes the activity_ group, and the next group starts at 0x2b with no gap
   * between groups.
   */
  public static final int activity_vehicles_list = 0x7f0d002a;

  /**
   * Six dashboard_ ids run from 0x2b to 0x30, that is 43 to 48.
   */
  public static final int dashboard_car_indicators_fixed = 0x7f0d002b;

  public static final int dashboard_car_location = 0x7f0d002c;

  public static final int dashboard_driving_efficiency = 0x7f0d002d;

  public static final int dashboard_health = 0x7f0d002e;

  public static final int dashboard_loading = 0x7f0d002f;

  public static final int dashboard_my_car = 0x7f0d0030;

  /**
   * The dialog_ ids run from 0x31 to 0x3c, twelve entries. dialog_base (0x31) comes before
   * dialog_base_list (0x32) because it is that name's prefix.
   */
  public static final int dialog_base = 0x7f0d0031;

  public static final int dialog_base_list = 0x7f0d0032;

  public static final int dialog_car_connect = 0x7f0d0033;

  public static final int dialog_car_disconnect = 0x7f0d0034;

  public static final int dialog_date_picker = 0x7f0d0035;

  public static final int dialog_error = 0x7f0d0036;

  public static final int dialog_fingerprint = 0x7f0d0037;

  public static final int dialog_full_screen = 0x7f0d0038;

  public static final int dialog_guest_change_phone = 0x7f0d0039;

  public static final int dialog_list_item = 0x7f0d003a;

  public static final int dialog_loading = 0x7f0d003b;

  /**
   * 0x3c = 60 ends the dialog_ group.
   */
  public static final int dialog_production_year = 0x7f0d003c;

  /**
   * The fragment_ ids run from 0x3d to 0xa1, 101 entries, the largest group in this block.
   */
  public static final int fragment_accept_or_not = 0x7f0d003d;

  public static final int fragment_accessories_native_shop = 0x7f0d003e;

  public static final int fragment_accessories_webview_shop = 0x7f0d003f;

  public static final int fragment_add_auto = 0x7f0d0040;

  public static final int fragment_add_guest = 0x7f0d0041;

  public static final int fragment_article = 0x7f0d0042;

  public static final int fragment_auth_user_data = 0x7f0d0043;

  public static final int fragment_auth_vin = 0x7f0d0044;

  public static final int fragment_base_list = 0x7f0d0045;

  public static final int fragment_brand_select = 0x7f0d0046;

  public static final int fragment_car_settings = 0x7f0d0047;

  public static final int fragment_catalog_vehicle_info = 0x7f0d0048;

  public static final int fragment_chat = 0x7f0d0049;

  public static final int fragment_city_list = 0x7f0d004a;

  public static final int fragment_credit_details = 0x7f0d004b;

  public static final int fragment_credit_result = 0x7f0d004c;

  public static final int fragment_dashboard = 0x7f0d004d;

  public static final int fragment_dealer_select = 0x7f0d004e;

  public static final int fragment_dealers_contacts = 0x7f0d004f;

  public static final int fragment_dealers_filter = 0x7f0d0050;

  public static final int fragment_dealers_selection = 0x7f0d0051;

  public static final int fragment_dealers_selection_honda = 0x7f0d0052;

  public static final int fragment_dealers_shop = 0x7f0d0053;

  public static final int fragment_dialog_permission = 0x7f0d0054;

  public static final int fragment_driving_efficiency = 0x7f0d0055;

  public static final int fragment_edittext_and_save = 0x7f0d0056;

  public static final int fragment_employee_info = 0x7f0d0057;

  public static final int fragment_employee_rate = 0x7f0d0058;

  /**
   * fragment_employee_info and fragment_employee_rate (0x57, 0x58) come before
   * fragment_employees_list (0x59), since '_' (0x5F) sorts below 's' (0x73).
   */
  public static final int fragment_employees_list = 0x7f0d0059;

  public static final int fragment_expired_api_version = 0x7f0d005a;

  public static final int fragment_explicit_consent = 0x7f0d005b;

  public static final int fragment_health_category_details = 0x7f0d005c;

  public static final int fragment_health_check = 0x7f0d005d;

  public static final int fragment_health_first = 0x7f0d005e;

  public static final int fragment_health_history = 0x7f0d005f;

  public static final int fragment_health_request = 0x7f0d0060;

  public static final int fragment_health_unsuccessful = 0x7f0d0061;

  /**
   * The six fragment_health_ ids (0x5c to 0x61) precede fragment_help_and_support (0x62), because
   * 'a' in health comes before 'l' in help.
   */
  public static final int fragment_help_and_support = 0x7f0d0062;

  public static final int fragment_help_and_support_unavailable = 0x7f0d0063;

  public static final int fragment_history_card = 0x7f0d0064;

  public static final int fragment_inbox = 0x7f0d0065;

  public static final int fragment_indicator = 0x7f0d0066;

  public static final int fragment_insurance_details = 0x7f0d0067;

  public static final int fragment_insurance_info = 0x7f0d0068;

  public static final int fragment_list = 0x7f0d0069;

  /**
   * fragment_list (0x69) precedes fragment_loading (0x6a) on 'i' before 'o'.
   */
  public static final int fragment_loading = 0x7f0d006a;

  public static final int fragment_maintenance_details = 0x7f0d006b;

  public static final int fragment_maintenance_enroll = 0x7f0d006c;

  public static final int fragment_maintenance_enroll_honda = 0x7f0d006d;

  /**
   * Seven fragment_membership_ ids run from 0x6e to 0x74, and plans (0x71) precedes plans_fail
   * (0x72) as its prefix.
   */
  public static final int fragment_membership_details_status = 0x7f0d006e;

  public static final int fragment_membership_payment_fail = 0x7f0d006f;

  public static final int fragment_membership_payment_success = 0x7f0d0070;

  public static final int fragment_membership_plans = 0x7f0d0071;

  public static final int fragment_membership_plans_fail = 0x7f0d0072;

  public static final int fragment_membership_process = 0x7f0d0073;

  public static final int fragment_membership_state_notification = 0x7f0d0074;

  public static final int fragment_model_select = 0x7f0d0075;

  public static final int fragment_new_cars_models_shop = 0x7f0d0076;

  public static final int fragment_new_cars_modifications_shop = 0x7f0d0077;

  public static final int fragment_news_search = 0x7f0d0078;

  public static final int fragment_nsc = 0x7f0d0079;

  /**
   * fragment_nsc (0x79) is a prefix of this name and therefore takes the entry just before it.
   */
  public static final int fragment_nsc_select = 0x7f0d007a;

  public static final int fragment_otp = 0x7f0d007b;

  public static final int fragment_period_select = 0x7f0d007c;

  public static final int fragment_phone = 0x7f0d007d;

  public static final int fragment_phone_change = 0x7f0d007e;

  /**
   * fragment_phone, fragment_phone_change and fragment_phone_changed form a prefix chain at 0x7d
   * to 0x7f. Here the id 0x7f0d007f carries entry 127 in its low half, which has nothing to do
   * with the 0x7f in its top byte.
   */
  public static final int fragment_phone_changed = 0x7f0d007f;

  public static final int fragment_phone_honda = 0x7f0d0080;

  public static final int fragment_pin_changed = 0x7f0d0081;

  /**
   * fragment_pin_changed (0x81) precedes fragment_pin_create (0x82) on 'h' before 'r'.
   */
  public static final int fragment_pin_create = 0x7f0d0082;

  public static final int fragment_pin_enter = 0x7f0d0083;

  /**
   * The four fragment_poo_ ids are consecutive, 0x84 to 0x87.
   */
  public static final int fragment_poo_notification = 0x7f0d0084;

  public static final int fragment_poo_process = 0x7f0d0085;

  public static final int fragment_poo_readiness = 0x7f0d0086;

  public static final int fragment_poo_success = 0x7f0d0087;

  public static final int fragment_privacypolicy_list = 0x7f0d0088;

  public static final int fragment_rcc = 0x7f0d0089;

  public static final int fragment_repair_details = 0x7f0d008a;

  public static final int fragment_repair_enroll = 0x7f0d008b;

  public static final int fragment_repair_enroll_honda = 0x7f0d008c;

  public static final int fragment_rsa_connecting = 0x7f0d008d;

  public static final int fragment_rsa_list = 0x7f0d008e;

  public static final int fragment_rsa_map = 0x7f0d008f;

  /**
   * fragment_rsa_map (0x8f), fragment_rsa_map_list (0x90) and fragment_rsa_proof_ownership (0x91)
   * show the prefix rule followed by the letter rule, 'm' before 'p'.
   */
  public static final int fragment_rsa_map_list = 0x7f0d0090;

  public static final int fragment_rsa_proof_ownership = 0x7f0d0091;

  public static final int fragment_select_timeslot = 0x7f0d0092;

  public static final int fragment_service_request_result = 0x7f0d0093;

  public static final int fragment_services = 0x7f0d0094;

  public static final int fragment_shop_filter = 0x7f0d0095;

  public static final int fragment_spare_parts_details = 0x7f0d0096;

  public static final int fragment_spare_parts_result = 0x7f0d0097;

  public static final int fragment_splash = 0x7f0d0098;

  public static final int fragment_stock_vehicle_info = 0x7f0d0099;

  public static final int fragment_testdrive_enroll = 0x7f0d009a;

  public static final int fragment_testdrive_enroll_honda = 0x7f0d009b;

  public static final int fragment_unsupported_customer = 0x7f0d009c;

  public static final int fragment_used_cars_models_shop = 0x7f0d009d;

  public static final int fragment_user_email_edit = 0x7f0d009e;

  public static final int fragment_user_name_edit = 0x7f0d009f;

  public static final int fragment_user_profile = 0x7f0d00a0;

  /**
   * 0xa1 = 161 is the last fragment_ entry.
   */
  public static final int fragment_user_profile_honda = 0x7f0d00a1;

  /**
   * The item_ ids run from 0xa2 to 0xdf, 62 entries. This grid name precedes its _preview form as
   * its prefix.
   */
  public static final int item_available_models_grid = 0x7f0d00a2;

  public static final int item_available_models_grid_preview = 0x7f0d00a3;

  public static final int item_available_modifications_grid = 0x7f0d00a4;

  public static final int item_available_modifications_list = 0x7f0d00a5;

  public static final int item_brands_grid = 0x7f0d00a6;

  public static final int item_car = 0x7f0d00a7;

  public static final int item_car_brand_logo = 0x7f0d00a8;

  public static final int item_chat_message_incoming = 0x7f0d00a9;

  /**
   * The incoming (0xa9) and outgoing (0xaa) names are ordered by 'i' before 'o'.
   */
  public static final int item_chat_message_outgoing = 0x7f0d00aa;

  public static final int item_checkbox = 0x7f0d00ab;

  public static final int item_consent_settings = 0x7f0d00ac;

  public static final int item_country_list = 0x7f0d00ad;

  public static final int item_dealer_contact = 0x7f0d00ae;

  public static final int item_dealers_favorite_list = 0x7f0d00af;

  public static final int item_dealers_favorite_list_title = 0x7f0d00b0;

  public static final int item_dealers_list = 0x7f0d00b1;

  public static final int item_dealers_list_choice = 0x7f0d00b2;

  public static final int item_dealers_list_honda = 0x7f0d00b3;

  /**
   * item_dealers_list (0xb1) and the longer names that start with it precede
   * item_dealers_loading_more (0xb4), since "lis" sorts before "loa".
   */
  public static final int item_dealers_loading_more = 0x7f0d00b4;

  public static final int item_dealers_on_map = 0x7f0d00b5;

  public static final int item_department = 0x7f0d00b6;

  public static final int item_employee = 0x7f0d00b7;

  public static final int item_employee_info = 0x7f0d00b8;

  public static final int item_employee_list = 0x7f0d00b9;

  /**
   * item_employee, then _info, _list and _rate_comment take 0xb7 to 0xba: the prefix first, then
   * the rest by letter.
   */
  public static final int item_employee_rate_comment = 0x7f0d00ba;

  public static final int item_eula_info = 0x7f0d00bb;

  public static final int item_evvodex_phone = 0x7f0d00bc;

  public static final int item_health_category = 0x7f0d00bd;

  public static final int item_health_current_issue = 0x7f0d00be;

  public static final int item_health_previous_issue = 0x7f0d00bf;

  public static final int item_health_report = 0x7f0d00c0;

  /**
   * Five item_health_ ids run from 0xbd to 0xc1.
   */
  public static final int item_health_state = 0x7f0d00c1;

  public static final int item_img_title_subtitle = 0x7f0d00c2;

  public static final int item_inbox_message = 0x7f0d00c3;

  public static final int item_inbox_settings_retention_period = 0x7f0d00c4;

  public static final int item_info = 0x7f0d00c5;

  public static final int item_list_brand = 0x7f0d00c6;

  public static final int item_list_title = 0x7f0d00c7;

  public static final int item_load_past_issues = 0x7f0d00c8;

  public static final int item_location_disabled_button = 0x7f0d00c9;

  public static final int item_location_tracking = 0x7f0d00ca;

  public static final int item_master = 0x7f0d00cb;

  public static final int item_masterinfo_buttons = 0x7f0d00cc;

  /**
   * item_master (0xcb), item_masterinfo_buttons (0xcc) and item_masters_list (0xcd) sort this way
   * because after "master" the name ends, then 'i' (0x69) comes before 's' (0x73).
   */
  public static final int item_masters_list = 0x7f0d00cd;

  public static final int item_membership_feature = 0x7f0d00ce;

  public static final int item_membership_plan = 0x7f0d00cf;

  public static final int item_models_list = 0x7f0d00d0;

  public static final int item_models_list_selectable = 0x7f0d00d1;

  public static final int item_news = 0x7f0d00d2;

  public static final int item_radio_button = 0x7f0d00d3;

  public static final int item_rsa_button = 0x7f0d00d4;

  public static final int item_service_detail = 0x7f0d00d5;

  public static final int item_service_history_list = 0x7f0d00d6;

  public static final int item_services_list = 0x7f0d00d7;

  public static final int item_shop_filter_all = 0x7f0d00d8;

  public static final int item_start_of_scheduler = 0x7f0d00d9;

  public static final int item_stocks_list = 0x7f0d00da;

  public static final int item_test_drive_car = 0x7f0d00db;

  public static final int item_text_only = 0x7f0d00dc;

  public static final int item_timeslot_new = 0x7f0d00dd;

  public static final int item_user_vehicles_list = 0x7f0d00de;

  /**
   * 0xdf = 223 closes the item_ group.
   */
  public static final int item_work_day_dealer = 0x7f0d00df;

  /**
   * The layout_ ids run from 0xe0 to 0x12c, 77 entries.
   */
  public static final int layout_achievements = 0x7f0d00e0;

  public static final int layout_article = 0x7f0d00e1;

  public static final int layout_attach_files = 0x7f0d00e2;

  public static final int layout_attached_file = 0x7f0d00e3;

  public static final int layout_badge = 0x7f0d00e4;

  public static final int layout_bottom_dealer_card = 0x7f0d00e5;

  public static final int layout_bottom_dealer_card_honda = 0x7f0d00e6;

  public static final int layout_bottom_dealer_card_info_honda = 0x7f0d00e7;

  public static final int layout_catalog_car_details_item = 0x7f0d00e8;

  public static final int layout_catalog_vehicle_info = 0x7f0d00e9;

  public static final int layout_city = 0x7f0d00ea;

  public static final int layout_comment = 0x7f0d00eb;

  public static final int layout_daily_score = 0x7f0d00ec;

  public static final int layout_dashboard_car_indicator = 0x7f0d00ed;

  public static final int layout_dashboard_indicator = 0x7f0d00ee;

  public static final int layout_dealer_details = 0x7f0d00ef;

  public static final int layout_dealer_details_honda = 0x7f0d00f0;

  public static final int layout_dealers_on_map = 0x7f0d00f1;

  public static final int layout_edit_text_like_dropdown = 0x7f0d00f2;

  public static final int layout_empty_footer = 0x7f0d00f3;

  public static final int layout_filter_item = 0x7f0d00f4;

  public static final int layout_gallery = 0x7f0d00f5;

  public static final int layout_gallery_with_only_bottom_gradient = 0x7f0d00f6;

  /**
   * layout_gallery (0xf5) comes first as the prefix of the other two names, then the "bottom" form
   * (0xf6) before the "top" form (0xf7) on 'b' before 't'.
   */
  public static final int layout_gallery_with_only_top_gradient = 0x7f0d00f7;

  public static final int layout_group_header = 0x7f0d00f8;

  public static final int layout_health_category_title = 0x7f0d00f9;

  public static final int layout_history_card_address = 0x7f0d00fa;

  public static final int layout_history_card_title = 0x7f0d00fb;

  public static final int layout_info_row = 0x7f0d00fc;

  public static final int layout_info_row_with_description = 0x7f0d00fd;

  /**
   * layout_info_row_with_description (0xfd) precedes this one (0xfe) because "with_" and "witho"
   * differ at '_' (0x5F) and 'o' (0x6F).
   */
  public static final int layout_info_row_without_tint = 0x7f0d00fe;

  public static final int layout_maintenance_type = 0x7f0d00ff;

  /**
   * layout_maintenance_type has entry 0xff = 255, and this one has 0x0100 = 256. The entry fills
   * the whole low 16 bits, so passing 255 carries into the third byte of the id and never into the
   * type byte 0x0d.
   */
  public static final int layout_map = 0x7f0d0100;

  public static final int layout_map_info_panel = 0x7f0d0101;

  public static final int layout_membership_info = 0x7f0d0102;

  public static final int layout_news_provider = 0x7f0d0103;

  public static final int layout_news_recommended = 0x7f0d0104;

  public static final int layout_notification_car_status = 0x7f0d0105;

  public static final int layout_notification_marketing_preferences = 0x7f0d0106;

  public static final int layout_phone_input = 0x7f0d0107;

  public static final int layout_pips = 0x7f0d0108;

  public static final int layout_profile_additional_fields = 0x7f0d0109;

  public static final int layout_profile_car_creation = 0x7f0d010a;

  public static final int layout_rcc_device_state = 0x7f0d010b;

  public static final int layout_recommended_stock_car = 0x7f0d010c;

  public static final int layout_replacement_car_type = 0x7f0d010d;

  public static final int layout_request_history_item = 0x7f0d010e;

  public static final int layout_route_title = 0x7f0d010f;

  public static final int layout_service_description = 0x7f0d0110;

  public static final int layout_service_enroll = 0x7f0d0111;

  public static final int layout_service_request_header = 0x7f0d0112;

  /**
   * '_' sorts below 's', so all nine layout_setting_ names (0x114 to 0x11c) fall between
   * layout_setting (0x113) and layout_settings_section (0x11d).
   */
  public static final int layout_setting = 0x7f0d0113;

  public static final int layout_setting_country = 0x7f0d0114;

  public static final int layout_setting_error = 0x7f0d0115;

  public static final int layout_setting_expanded_punch = 0x7f0d0116;

  public static final int layout_setting_expanded_speed = 0x7f0d0117;

  public static final int layout_setting_expanded_temperature_trigger = 0x7f0d0118;

  public static final int layout_setting_expanded_travel_mode = 0x7f0d0119;

  public static final int layout_setting_expanded_turbo_timer = 0x7f0d011a;

  public static final int layout_setting_running_duration = 0x7f0d011b;

  public static final int layout_setting_schedule = 0x7f0d011c;

  public static final int layout_settings_section = 0x7f0d011d;

  public static final int layout_shop_filter_item = 0x7f0d011e;

  public static final int layout_shop_filter_mileage = 0x7f0d011f;

  public static final int layout_shop_filter_price = 0x7f0d0120;

  /**
   * The three layout_shop_filter_ ids (0x11e to 0x120) precede layout_shop_item_divider (0x121) on
   * 'f' before 'i'.
   */
  public static final int layout_shop_item_divider = 0x7f0d0121;

  public static final int layout_stock_vehicle_info = 0x7f0d0122;

  public static final int layout_timeline_beginning_of_time = 0x7f0d0123;

  public static final int layout_timeline_card = 0x7f0d0124;

  /**
   * layout_timeline_card (0x124) is a prefix of this name (0x125), and both precede
   * layout_timeline_event (0x126).
   */
  public static final int layout_timeline_card_load_more = 0x7f0d0125;

  public static final int layout_timeline_event = 0x7f0d0126;

  public static final int layout_vehicles_user = 0x7f0d0127;

  public static final int layout_video_news = 0x7f0d0128;

  public static final int layout_video_news_info = 0x7f0d0129;

  public static final int layout_view_only_car_property = 0x7f0d012a;

  public static final int layout_voltage_indicator = 0x7f0d012b;

  /**
   * 0x12c = 300 ends the layout_ group.
   */
  public static final int layout_write_comment = 0x7f0d012c;

  /**
   * map_view (0x12d) and map_view_demo (0x12e) are the only two map_ ids, and the shorter name
   * comes first.
   */
  public static final int map_view = 0x7f0d012d;

  public static final int map_view_demo = 0x7f0d012e;

  /**
   * Three nav_ ids run from 0x12f to 0x131.
   */
  public static final int nav_header_main = 0x7f0d012f;

  public static final int nav_menu_alert = 0x7f0d0130;

  public static final int nav_menu_counter = 0x7f0d0131;

  /**
   * The view_ ids run from 0x132 to 0x143, 18 entries.
   */
  public static final int view_cluster = 0x7f0d0132;

  public static final int view_country_header = 0x7f0d0133;

  public static final int view_duration = 0x7f0d0134;

  public static final int view_expandable = 0x7f0d0135;

  public static final int view_five_rating = 0x7f0d0136;

  public static final int view_health_category_title = 0x7f0d0137;

  public static final int view_keyboard = 0x7f0d0138;

  public static final int view_keyboard_button = 0x7f0d0139;

  /**
   * view_pager_indicator (0x13a) precedes view_pin_create (0x13b) on 'a' before 'i'.
   */
  public static final int view_pager_indicator = 0x7f0d013a;

  public static final int view_pin_create = 0x7f0d013b;

  public static final int view_pin_input = 0x7f0d013c;

  public static final int view_schedule_expandable = 0x7f0d013d;

  /**
   * view_schedule_expandable (0x13d) precedes this name (0x13e) because "schedule_" and
   * "scheduled" differ at '_' (0x5F) and 'd' (0x64).
   */
  public static final int view_scheduled_start_empty = 0x7f0d013e;

  public static final int view_setting_expandable = 0x7f0d013f;

  public static final int view_sms_input = 0x7f0d0140;

  public static final int view_toggle_button = 0x7f0d0141;

  public static final int view_toggle_button_start_engine = 0x7f0d0142;

  /**
   * view_week is the last entry, 0x143 = 323, so the block holds 324 ids; as an int it is
   * 2131558723.
   */
  public static final int view_week = 0x7f0d0143;

}
