package app.resources;

/**
 * String resource identifiers, mostly for UI labels, messages and dealer-related text.
 */
public final class ResourceIds {
    /**
     * Values run in alphabetical order of the names, each one greater than the entry declared
     * before it. For example, abc_activitychooserview_choose_application is 2131886454 and
     * abc_capital_off is 2131886455. A new entry inserted by name therefore shifts the numbers of
     * every entry after it.
     */
    public static final int abc_activitychooserview_choose_application = 2131886454;
    public static final int abc_capital_off = 2131886455;
    public static final int abc_capital_on = 2131886456;
    public static final int abc_font_family_body_1_material = 2131886457;
    public static final int abc_font_family_body_2_material = 2131886458;
    public static final int abc_font_family_button_material = 2131886459;
    public static final int abc_font_family_caption_material = 2131886460;
    public static final int abc_font_family_display_1_material = 2131886461;
    public static final int abc_font_family_display_2_material = 2131886462;
    public static final int abc_font_family_display_3_material = 2131886463;
    public static final int abc_font_family_display_4_material = 2131886464;
    public static final int abc_font_family_headline_material = 2131886465;
    public static final int abc_font_family_menu_material = 2131886466;
    public static final int abc_font_family_subhead_material = 2131886467;
    public static final int abc_font_family_title_material = 2131886468;
    public static final int abc_menu_alt_shortcut_label = 2131886469;
    public static final int abc_menu_ctrl_shortcut_label = 2131886470;
    public static final int abc_menu_delete_shortcut_label = 2131886471;
    public static final int abc_menu_enter_shortcut_label = 2131886472;
    public static final int abc_menu_function_shortcut_label = 2131886473;
    public static final int abc_menu_meta_shortcut_label = 2131886474;
    public static final int abc_menu_shift_shortcut_label = 2131886475;
    public static final int abc_menu_space_shortcut_label = 2131886476;
    public static final int abc_menu_sym_shortcut_label = 2131886477;
    public static final int abc_prepend_shortcut_label = 2131886478;
    public static final int abc_search_hint = 2131886479;
    public static final int abc_searchview_description_clear = 2131886480;
    public static final int abc_searchview_description_query = 2131886481;
    public static final int abc_searchview_description_search = 2131886482;
    public static final int abc_searchview_description_submit = 2131886483;
    public static final int abc_searchview_description_voice = 2131886484;
    public static final int abc_shareactionprovider_share_with = 2131886485;
    public static final int abc_shareactionprovider_share_with_application = 2131886486;
    public static final int abc_toolbar_collapse_description = 2131886487;
    /**
     * Entries declared without an initializer still take a place in the numbering.
     * abc_toolbar_collapse_description is 2131886487, and after two such entries
     * action_blink_failed is 2131886490.
     */
    public static final int abs_esp_indicator_name;
    public static final int accessories_shop_title;
    public static final int action_blink_failed = 2131886490;
    public static final int action_close_doors_failed = 2131886491;
    public static final int action_close_trunk_failed = 2131886492;
    public static final int action_command_failed = 2131886493;
    /**
     * action_command_failed is 2131886493 and action_open_doors_failed is 2131886496. The two
     * entries between them account for 2131886494 and 2131886495.
     */
    public static final int action_engine_start;
    public static final int action_engine_stop;
    public static final int action_open_doors_failed = 2131886496;
    public static final int action_open_trunk_failed = 2131886497;
    public static final int action_start_engine_failed = 2131886498;
    public static final int action_stop_engine_failed = 2131886499;
    public static final int action_swipe_to_blink = 2131886500;
    /**
     * Six swipe entries and the activation entries below have no initializer.
     * activation_not_available, at 2131886510, is still exactly nine past action_swipe_to_blink,
     * at 2131886500, which matches the nine declarations between them.
     */
    public static final int action_swipe_to_close;
    public static final int action_swipe_to_lock;
    public static final int action_swipe_to_open;
    public static final int action_swipe_to_turn_off;
    public static final int action_swipe_to_turn_on;
    public static final int action_swipe_to_unlock;
    public static final int activate_trial_button_title;
    public static final int activation_is_not_activation;
    public static final int activation_is_not_activation_moment;
    public static final int activation_not_available = 2131886510;
    public static final int active = 2131886511;
    public static final int activity = 2131886512;
    /**
     * add_and_choose_car sits between 2131886512 and 2131886514, so its position corresponds to
     * 2131886513.
     */
    public static final int add_and_choose_car;
    public static final int add_attachment = 2131886514;
    public static final int add_attachment_with_count_left = 2131886515;
    public static final int add_bonus_card_first_name_title = 2131886516;
    public static final int add_bonus_card_last_name_title = 2131886517;
    public static final int add_bonus_card_middle_name_title = 2131886518;
    public static final int add_bonus_card_nav_title = 2131886519;
    public static final int add_bonus_card_number_title = 2131886520;
    public static final int add_bonus_card_pin_title = 2131886521;
    public static final int add_car;
    public static final int add_car_button = 2131886523;
    public static final int add_description = 2131886524;
    public static final int add_mileage = 2131886525;
    public static final int add_mileage_desc = 2131886526;
    public static final int add_mileage_error = 2131886527;
    public static final int add_mileage_hint = 2131886528;
    public static final int add_mileage_title;
    public static final int add_phone_number = 2131886530;
    public static final int add_user_error = 2131886531;
    public static final int add_user_license;
    public static final int add_user_license_v2 = 2131886533;
    public static final int add_user_license_v2_link = 2131886534;
    /**
     * From here the country names mix in with other labels purely by alphabetical order. Their
     * position, not any grouping, sets the numbers around them.
     */
    public static final int address;
    public static final int address_copied;
    public static final int afghanistan;
    public static final int agree_to_the_terms_eula = 2131886538;
    public static final int agree_with;
    public static final int airbag_indicator_name_box;
    public static final int airbag_indicator_name_list;
    public static final int airbag_trouble_indicator_name;
    public static final int albania;
    public static final int alert_area_post;
    public static final int alert_callback;
    public static final int alert_confirmation = 2131886546;
    public static final int alert_error = 2131886547;
    public static final int algeria;
    public static final int allow;
    public static final int already_activated_message = 2131886550;
    public static final int analytics_url;
    public static final int andorra;
    public static final int angola;
    public static final int anguilla;
    public static final int antarctica;
    public static final int antigua_and_barbuda;
    /**
     * api_key, api_url, auth_url and analytics_url are listed with the UI text because they share
     * the same alphabetical numbering. Their place in the sequence follows their names like every
     * other entry.
     */
    public static final int api_key;
    public static final int api_url;
    public static final int app_name;
    public static final int app_settings_auth_name;
    public static final int app_settings_auth_value;
    public static final int app_settings_profile_name;
    public static final int app_settings_profile_value;
    public static final int app_status_expired_api_version_desc = 2131886564;
    public static final int app_status_expired_api_version_desc_android = 2131886565;
    public static final int app_status_expired_api_version_title = 2131886566;
    public static final int app_status_later;
    public static final int app_status_unsupported_customer_desc = 2131886568;
    public static final int app_status_unsupported_customer_title = 2131886569;
    public static final int app_status_unsupported_desc = 2131886570;
    public static final int app_status_unsupported_title = 2131886571;
    public static final int app_status_update;
    public static final int app_status_update_available_desc;
    public static final int app_status_update_available_title;
    public static final int app_version_copyright = 2131886575;
    public static final int app_version_prefix = 2131886576;
    public static final int appbar_scrolling_view_behavior = 2131886577;
    public static final int apply_notification_settings = 2131886578;
    public static final int areas_to_improve_desc_km;
    public static final int areas_to_improve_desc_mph;
    public static final int argentina;
    public static final int armenia;
    public static final int aruba;
    public static final int assistance_title;
    public static final int attach_file_try_again;
    public static final int attachment_left = 2131886586;
    public static final int australia;
    public static final int austria;
    public static final int auth_url;
    public static final int authorization_attempts_error_format = 2131886590;
    public static final int authorization_without_phone = 2131886591;
    public static final int authorization_without_phone_desc = 2131886592;
    public static final int autoparts_shop_title = 2131886593;
    public static final int autorization_error = 2131886594;
    public static final int available_cars;
    public static final int azerbaijan;
    public static final int bahamas;
    public static final int bahrain;
    public static final int bangladesh;
    public static final int barbados;
    public static final int bcall_request_error;
    public static final int beginning_of_time_title = 2131886602;
    public static final int belarus;
    public static final int belgium;
    public static final int belize;
    public static final int benin;
    public static final int bermuda;
    public static final int bhutan;
    public static final int biometry_touch_id = 2131886609;
    public static final int bolivia_plurinational_state_of;
    public static final int bonus_card_action_change = 2131886611;
    public static final int bonus_card_action_remove = 2131886612;
    public static final int bonus_card_alert_change_action_title = 2131886613;
    public static final int bonus_card_alert_change_desc = 2131886614;
    public static final int bonus_card_alert_change_title = 2131886615;
    public static final int bonus_card_alert_no_cards_desc = 2131886616;
    public static final int bonus_card_alert_no_cards_title = 2131886617;
    public static final int bonus_card_alert_remove_action_title = 2131886618;
    public static final int bonus_card_alert_remove_desc = 2131886619;
    public static final int bonus_card_alert_remove_title = 2131886620;
    public static final int bonus_card_dealer_button_title = 2131886621;
    public static final int bonus_card_disabled_history_desc = 2131886622;
    public static final int bonus_card_disabled_history_title = 2131886623;
    public static final int bonus_card_empty_history_desc = 2131886624;
    public static final int bonus_card_empty_history_title = 2131886625;
    public static final int bonus_card_history_section_title = 2131886626;
    public static final int bonus_card_nav_title = 2131886627;
    public static final int bonus_card_user_points_title = 2131886628;
    public static final int bosnia_and_herzegovina;
    public static final int botswana;
    public static final int bottom_sheet_behavior = 2131886631;
    public static final int brake_fluid_indicator_name;
    public static final int brand;
    public static final int brazil;
    public static final int british_virgin_islands;
    public static final int brunei_darussalam;
    public static final int bulgaria;
    public static final int burkina_faso;
    public static final int burundi;
    /**
     * Sorting by name puts button11_large_text before button1_large_text, because the character
     * '1' sorts before '_'. That is why 2131886640 is smaller than 2131886641 even though 11 is
     * greater than 1.
     */
    public static final int button11_large_text = 2131886640;
    public static final int button1_large_text = 2131886641;
    /**
     * From button2 to button9, a large_text entry is followed directly by its small_text entry, so
     * each pair differs by one. For example, button2_large_text is 2131886642 and
     * button2_small_text is 2131886643. button1 and button11 have only a large entry.
     */
    public static final int button2_large_text = 2131886642;
    public static final int button2_small_text = 2131886643;
    public static final int button3_large_text = 2131886644;
    public static final int button3_small_text = 2131886645;
    public static final int button4_large_text = 2131886646;
    public static final int button4_small_text = 2131886647;
    public static final int button5_large_text = 2131886648;
    public static final int button5_small_text = 2131886649;
    public static final int button6_large_text = 2131886650;
    public static final int button6_small_text = 2131886651;
    public static final int button7_large_text = 2131886652;
    public static final int button7_small_text = 2131886653;
    public static final int button8_large_text = 2131886654;
    public static final int button8_small_text = 2131886655;
    public static final int button9_large_text = 2131886656;
    public static final int button9_small_text = 2131886657;
    public static final int button_check_plans = 2131886658;
    public static final int button_location_tracking = 2131886659;
    public static final int button_prove_ownership;
    public static final int buy_now_button_title;
    public static final int buy_now_license_and_privacy_label;
    public static final int call_services = 2131886663;
    public static final int callback_request = 2131886664;
    public static final int cambodia;
    public static final int camera = 2131886666;
    public static final int camera_access = 2131886667;
    public static final int camera_permission_denied_toast;
    public static final int cameroon;
    public static final int canada;
    public static final int cancel;
    public static final int cancel_and_delete = 2131886672;
    public static final int cancel_and_delete_dialog_confirm_button = 2131886673;
    public static final int cancel_and_delete_dialog_deny_button = 2131886674;
    public static final int cancel_and_delete_dialog_description = 2131886675;
    public static final int cancel_and_delete_dialog_title = 2131886676;
    public static final int canceled_requests;
    public static final int cannot_select_earlier = 2131886678;
    public static final int cape_verde;
    public static final int car_additional_info;
    public static final int car_car_profile;
    public static final int car_connect_telematics = 2131886682;
    public static final int car_connection = 2131886683;
    public static final int car_connection_error = 2131886684;
    public static final int car_connection_error_desc = 2131886685;
    public static final int car_connection_error_support_subject = 2131886686;
    public static final int car_connection_not_available_title = 2131886687;
    public static final int car_connection_plug_dongle_ignition = 2131886688;
    public static final int car_connection_plug_dongle_obd_slot = 2131886689;
    public static final int car_connection_plug_dongle_ready = 2131886690;
    public static final int car_connection_support_body = 2131886691;
    public static final int car_connection_support_field_not_found = 2131886692;
    public static final int car_connection_type_subtitle = 2131886693;
    public static final int car_connection_type_title = 2131886694;
    public static final int car_connection_type_with_telematics = 2131886695;
    public static final int car_connection_type_without_telematics = 2131886696;
    public static final int car_is_connected;
    public static final int car_location;
    public static final int car_my_cars = 2131886699;
    public static final int car_profile_block_menu = 2131886700;
    public static final int car_profile_editing = 2131886701;
    public static final int car_profile_gearbox_automatic = 2131886702;
    public static final int car_profile_gearbox_manual = 2131886703;
    public static final int car_profile_loading = 2131886704;
    public static final int car_profile_membership_item_title = 2131886705;
    public static final int car_profile_title = 2131886706;
    public static final int car_ready_to_connect = 2131886707;
    public static final int catalog_vehicle_model_name;
    public static final int catalog_vehicle_price;
    public static final int category_business;
    public static final int category_business_n_private;
    public static final int category_private;
    public static final int category_title;
    public static final int cayman_islands;
    public static final int central_african_republic;
    public static final int chad;
    public static final int change;
    public static final int change_phone = 2131886718;
    public static final int changed_agreements_title = 2131886719;
    public static final int changing_pin_message = 2131886720;
    public static final int changing_pin_title = 2131886721;
    public static final int character_counter_content_description = 2131886722;
    public static final int character_counter_pattern = 2131886723;
    public static final int charts_points = 2131886724;
    public static final int chat_button = 2131886725;
    public static final int chat_empty_subtitle = 2131886726;
    public static final int chat_empty_title = 2131886727;
    public static final int chat_message_hint = 2131886728;
    public static final int check_details;
    public static final int check_engine_trouble_indicator_name;
    public static final int check_plans_button_title;
    public static final int chile;
    public static final int china;
    public static final int choose = 2131886734;
    public static final int choose_brand;
    public static final int choose_brand_info = 2131886736;
    public static final int choose_car;
    public static final int choose_dealer;
    public static final int choose_dealer_date_time = 2131886739;
    public static final int choose_method_of_activation = 2131886740;
    public static final int choose_model;
    public static final int choose_model_info = 2131886742;
    public static final int choose_model_year_info = 2131886743;
    public static final int choose_photo = 2131886744;
    public static final int choose_year;
    public static final int christmas_island;
    public static final int close;
    public static final int cocos_keeling_islands;
    public static final int code_not_sent = 2131886749;
    public static final int colombia;
    /**
     * The step from code_not_sent, at 2131886749, to common_bad_response, at 2131886752, is three
     * while only colombia lies between them. So not every value in the range belongs to a name in
     * this class.
     */
    public static final int common_bad_response = 2131886752;
    public static final int common_code = 2131886753;
    public static final int common_current_time = 2131886754;
    public static final int common_days = 2131886755;
    /**
     * The common_google_play_services entries form an unbroken run from 2131886756 to 2131886770,
     * one per declaration. Adding or removing one would move every later number.
     */
    public static final int common_google_play_services_enable_button = 2131886756;
    public static final int common_google_play_services_enable_text = 2131886757;
    public static final int common_google_play_services_enable_title = 2131886758;
    public static final int common_google_play_services_install_button = 2131886759;
    public static final int common_google_play_services_install_text = 2131886760;
    public static final int common_google_play_services_install_title = 2131886761;
    public static final int common_google_play_services_notification_channel_name = 2131886762;
    public static final int common_google_play_services_notification_ticker = 2131886763;
    public static final int common_google_play_services_unknown_issue = 2131886764;
    public static final int common_google_play_services_unsupported_text = 2131886765;
    public static final int common_google_play_services_update_button = 2131886766;
    public static final int common_google_play_services_update_text = 2131886767;
    public static final int common_google_play_services_update_title = 2131886768;
    public static final int common_google_play_services_updating_text = 2131886769;
    public static final int common_google_play_services_wear_update_text = 2131886770;
    public static final int common_hours = 2131886771;
    public static final int common_km = 2131886772;
    public static final int common_litres = 2131886773;
    public static final int common_minutes = 2131886774;
    public static final int common_open_on_phone = 2131886775;
    public static final int common_potentialimpovementspoints = 2131886776;
    public static final int common_reset = 2131886777;
    public static final int common_signin_button_text = 2131886778;
    public static final int common_signin_button_text_long = 2131886779;
    public static final int common_speed = 2131886780;
    public static final int common_volts = 2131886781;
    public static final int comoros;
    public static final int completed_requests;
    public static final int configurations_not_found = 2131886784;
    public static final int confirm = 2131886785;
    public static final int confirm_delete_account;
    public static final int confirm_logout;
    public static final int confirmed_requests;
    public static final int congo;
    public static final int congo_the_democratic_republic_of_the;
    public static final int connect_car;
    public static final int connect_error_try_again;
    public static final int connect_error_try_again_count_format;
    public static final int connect_new_car_text = 2131886794;
    public static final int connect_serial_number_hint = 2131886795;
    public static final int connect_step;
    public static final int connect_vin_hint = 2131886797;
    public static final int connected;
    public static final int connected_car_trial_plan_description = 2131886799;
    public static final int connected_car_trial_plan_title = 2131886800;
    public static final int connecting_to_vehicle_description = 2131886801;
    public static final int connecting_to_vehicle_title = 2131886802;
    public static final int contact_center_call_confirm = 2131886803;
    public static final int contact_support;
    public static final int cook_islands;
    public static final int costa_rica;
    public static final int cote_divoire;
    public static final int couldnt_attach_file;
    public static final int create_account_message = 2131886809;
    public static final int create_account_title = 2131886810;
    public static final int create_route = 2131886811;
    public static final int creating_email_message = 2131886812;
    public static final int creating_email_title = 2131886813;
    public static final int credit_add_payment;
    public static final int credit_details;
    public static final int credit_duration;
    public static final int credit_initial_payment;
    public static final int credit_initial_payment_amount;
    public static final int credit_initial_payment_desc = 2131886819;
    public static final int croatia;
    public static final int cuba;
    public static final int current_membership_details_header_title;
    public static final int customer_service_working_hours;
    public static final int cyprus;
    public static final int czech_republic;
    public static final int daily_driving_efficiency;
    public static final int daily_score_change_down;
    public static final int daily_score_change_up;
    public static final int dashboard_average_fuel = 2131886829;
    public static final int dashboard_cabin_temp = 2131886830;
    public static final int dashboard_central_lock_closed;
    public static final int dashboard_central_lock_opened;
    public static final int dashboard_fuel = 2131886833;
    public static final int dashboard_indicator_alert_value = 2131886834;
    public static final int dashboard_indicator_check_value;
    public static final int dashboard_indicator_failure_value;
    public static final int dashboard_indicator_fault_value = 2131886837;
    public static final int dashboard_indicator_high_value;
    public static final int dashboard_indicator_low_value;
    public static final int dashboard_indicator_normal_value;
    public static final int dashboard_indicator_off_value;
    public static final int dashboard_indicator_ok_value;
    public static final int dashboard_indicator_on_value;
    public static final int dashboard_indicator_percent_value = 2131886844;
    public static final int dashboard_indicator_required_value;
    public static final int dashboard_indicator_status_ok_value;
    public static final int dashboard_indicator_warning_value;
    public static final int dashboard_loading;
    public static final int dashboard_pips_value = 2131886849;
    public static final int dashboard_voltage = 2131886850;
    public static final int date_and_time;
    public static final int date_time_description_format = 2131886852;
    public static final int dates_range_title = 2131886853;
    public static final int day_feed_retry = 2131886854;
    public static final int dealer;
    public static final int dealer_chat_menu_info = 2131886856;
    public static final int dealer_chat_nsc_conflict_description;
    public static final int dealer_closed;
    public static final int dealer_closes_in = 2131886859;
    public static final int dealer_filter_reset = 2131886860;
    public static final int dealer_info_button_email = 2131886861;
    public static final int dealer_info_button_phone = 2131886862;
    public static final int dealer_info_request = 2131886863;
    public static final int dealer_last_visited;
    public static final int dealer_location = 2131886865;
    public static final int dealer_masters;
    public static final int dealer_nsc_and_home_dealer_nsc_not_equals;
    public static final int dealer_opened;
    public static final int dealer_opens_in = 2131886869;
    public static final int dealer_page_offer = 2131886870;
    public static final int dealer_page_services = 2131886871;
    public static final int dealer_search_filter = 2131886872;
    public static final int dealer_show_all;
    public static final int dealer_share_message_app_store_format;
    public static final int dealer_share_message_google_play_format;
    public static final int dealer_share_message_info_format = 2131886875;
    public static final int dealer_share_message_location_format;
    public static final int dealer_share_message_phone_number_format;
    public static final int dealer_share_message_subject;
    public static final int dealer_share_message_title;
    public static final int dealer_share_message_title_format = 2131886880;
    public static final int dealer_share_message_website_link_format;
    public static final int dealer_special_offers = 2131886883;
    public static final int dealer_work_day_off;
    public static final int dealers_alphabetically;
    public static final int dealers_browse_dealers = 2131886886;
    public static final int dealers_discover = 2131886887;
    public static final int dealers_favorite_dealers = 2131886888;
    public static final int dealers_favorite_list_empty_desc = 2131886889;
    public static final int dealers_favorite_list_empty_title = 2131886890;
    public static final int dealers_favorite_list_header_desc = 2131886891;
    public static final int dealers_favourites;
    public static final int dealers_filter = 2131886893;
    /**
     * dealers_filter_1 to dealers_filter_3 are consecutive, 2131886894 to 2131886896, because
     * their names sort next to each other. Any arithmetic that steps from one to the next depends
     * on no other name sorting between them.
     */
    public static final int dealers_filter_1 = 2131886894;
    public static final int dealers_filter_2 = 2131886895;
    public static final int dealers_filter_3 = 2131886896;
    public static final int dealers_filter_apply = 2131886897;
    public static final int dealers_filter_apply_button = 2131886898;
    public static final int dealers_filter_brands_description_off;
    public static final int dealers_filter_brands_description_on;
    public static final int dealers_filter_brands_title = 2131886901;
    public static final int dealers_filter_hint = 2131886902;
    public static final int dealers_filter_services_description_off;
    public static final int dealers_filter_services_description_on;
    public static final int dealers_filter_services_title = 2131886905;
    public static final int dealers_filter_title = 2131886906;
    public static final int dealers_gps_permission = 2131886907;
    public static final int dealers_list = 2131886908;
    public static final int dealers_list_title_alphabet = 2131886909;
    public static final int dealers_map = 2131886910;
    public static final int dealers_nearby;
    public static final int dealers_on_map = 2131886912;
    /**
     * dealers_requests_group_1 to dealers_requests_group_7 run from 2131886913 to 2131886919
     * without gaps. This holds only while groups stay below 10, because a name ending in 10 would
     * sort between 1 and 2.
     */
    public static final int dealers_requests_group_1 = 2131886913;
    public static final int dealers_requests_group_2 = 2131886914;
    public static final int dealers_requests_group_3 = 2131886915;
    public static final int dealers_requests_group_4 = 2131886916;
    public static final int dealers_requests_group_5 = 2131886917;
    public static final int dealers_requests_group_6 = 2131886918;
    public static final int dealers_requests_group_7 = 2131886919;
    /**
     * After dealers_requests_group_7, at 2131886919, the next value is 2131886922, not 2131886920.
     * Two numbers in between have no name in this class.
     */
    public static final int delete = 2131886922;
    public static final int delete_car_users_error = 2131886923;
    /**
     * Unassigned entries continue to hold places among the delete dialogs. delete_car_users_error
     * is 2131886923 and delete_confirm_dialog_no is 2131886925, which leaves 2131886924 at this
     * position.
     */
    public static final int delete_confirm_dialog_description;
    public static final int delete_confirm_dialog_no = 2131886925;
    /**
     * delete_confirm_dialog_no is 2131886925 and delete_confirm_dialog_yes is 2131886927, so this
     * entry falls at 2131886926 in the sequence.
     */
    public static final int delete_confirm_dialog_title;
    public static final int delete_confirm_dialog_yes = 2131886927;
    public static final int delete_dialog_confirm_button = 2131886928;
}
