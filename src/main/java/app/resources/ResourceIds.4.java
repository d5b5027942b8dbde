package app.resources;

/**
 * Each constant names one Android string resource. The value is the int that `Resources.getString`
 * and similar lookups expect. Entries are sorted by name, which is why country names sit between
 * feature strings.
 */
public final class ResourceIds {
    public static final int marshall_islands;
    public static final int martinique;
    public static final int mauritania;
    public static final int mauritius;
    public static final int mayotte;
    public static final int membership_detail_features_header_title;
    public static final int membership_details_activated_date_title;
    /**
     * Resource ids follow the Android 0xPPTTEEEE layout: package, type, entry. 2131887445 is
     * 0x7F120555, so the package byte is 0x7F, the type byte is 0x12 and the entry is 0x555. Every
     * initialised id here shares the 0x7F12 prefix, so all of them are the same resource type.
     */
    public static final int membership_details_check_plans_description = 2131887445;
    public static final int membership_details_expired_date_title;
    public static final int membership_details_expiring_date_title;
    public static final int membership_details_header_title;
    /**
     * Four fields after `membership_details_check_plans_description` (2131887445), this one is
     * 2131887449, four higher. Ids usually step by one per declared field in this order.
     */
    public static final int membership_details_price_title = 2131887449;
    public static final int membership_details_starts_date_title;
    public static final int membership_expire_notification_description = 2131887451;
    public static final int membership_expire_notification_title = 2131887452;
    public static final int membership_expired = 2131887453;
    public static final int membership_expiries_soon_title;
    public static final int membership_host = 2131887455;
    public static final int membership_notification_subtitle;
    public static final int membership_notification_title;
    public static final int membership_plan_title = 2131887458;
    public static final int membership_prolongation_notification_description;
    public static final int membership_prolongation_notification_title;
    public static final int membership_scheme;
    public static final int membership_status_absent;
    public static final int membership_status_active;
    public static final int membership_status_expired;
    public static final int membership_status_expires_soon;
    public static final int memberships_title;
    /**
     * 22 fields after 2131887445, this is 2131887467 = 2131887445 + 22. The one-per-field step
     * holds across this stretch, including the fields with no initialiser shown.
     */
    public static final int menu_health_rescan = 2131887467;
    public static final int message_brand_is_not_filled;
    public static final int message_dealer_time_close;
    public static final int message_dealer_time_open;
    public static final int message_dealer_time_open_dayofweek;
    public static final int message_dealer_time_open_tomorrow;
    public static final int message_internet_activity;
    public static final int message_loading;
    public static final int message_model_is_not_filled;
    public static final int message_profile_car_add_edit_failed_vin;
    public static final int message_profile_car_add_edit_failed_vin_length;
    public static final int message_profile_car_add_successed;
    public static final int message_profile_car_delete_successed = 2131887479;
    public static final int message_profile_car_edit_successed;
    public static final int message_profile_photo_no_path = 2131887481;
    public static final int message_server_error;
    public static final int message_share_dialog_title;
    public static final int message_year_is_not_filled;
    public static final int mexico;
    public static final int micronesia_federated_states_of;
    public static final int mileage_digits;
    public static final int mileage_hint;
    public static final int mileage_indicator_name;
    public static final int mileage_trip_a_indicator_name_box;
    public static final int mileage_trip_a_indicator_name_list;
    public static final int mileage_trip_b_indicator_name_box;
    public static final int mileage_trip_b_indicator_name_list;
    public static final int model;
    public static final int moldova_republic_of;
    /**
     * `mon` (2131887496) and `monday` (2131887498) are separate resources two ids apart, with
     * `monaco` between them. A short day label and a full day label are never the same id.
     */
    public static final int mon = 2131887496;
    public static final int monaco;
    public static final int monday = 2131887498;
    public static final int mongolia;
    public static final int montenegro;
    /**
     * `months` is 2131887501. It keeps the per-field step from `monday` (2131887498) across
     * `mongolia` and `montenegro`.
     */
    public static final int months = 2131887501;
    public static final int montserrat;
    public static final int more_about_auto_info = 2131887503;
    public static final int more_services = 2131887504;
    public static final int morocco;
    public static final int mozambique;
    /**
     * This id belongs to a library-prefixed name that sorts in with the app's own strings. It
     * still gets an entry number in the same sequence: 2131887507 follows `more_services`
     * (2131887504) after two fields.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131887507;
    public static final int my_honda;
    public static final int my_location;
    public static final int my_requests = 2131887510;
    public static final int myanmar;
    public static final int namibia;
    public static final int national_accept = 2131887513;
    public static final int national_available = 2131887514;
    public static final int national_change_country = 2131887515;
    public static final int national_current_location = 2131887516;
    public static final int national_description = 2131887517;
    public static final int national_preferred_country = 2131887518;
    public static final int national_select_country;
    public static final int nauru;
    public static final int nav_city;
    public static final int nav_contacts;
    public static final int nav_customer_support = 2131887523;
    public static final int nav_dashboard;
    public static final int nav_dealers;
    public static final int nav_discover;
    public static final int nav_footer_title = 2131887527;
    public static final int nav_help_and_support;
    public static final int nav_help_support = 2131887529;
    public static final int nav_history;
    public static final int nav_inbox;
    public static final int nav_map = 2131887532;
    public static final int nav_mycar;
    public static final int nav_news;
    public static final int nav_privacy;
    public static final int nav_privacy_notice = 2131887536;
    public static final int nav_profile = 2131887537;
    public static final int nav_rcc;
    public static final int nav_services;
    public static final int nav_settings;
    public static final int nav_shop;
    public static final int nav_side_menu_services = 2131887542;
    public static final int nav_subtitle_default;
    public static final int nav_support = 2131887544;
    public static final int nav_title_default;
    public static final int nearby = 2131887546;
    public static final int nepal;
    public static final int netherlands;
    public static final int new_caledonia;
    public static final int new_car = 2131887550;
    public static final int new_cars_shop_title;
    public static final int new_pin_saved = 2131887552;
    public static final int new_requests;
    public static final int new_requests_title;
    public static final int new_zealand;
    public static final int news_article_comments = 2131887556;
    public static final int news_article_other_news = 2131887557;
    public static final int news_article_send_comment = 2131887558;
    public static final int news_empty_desc = 2131887559;
    public static final int news_filter_apply = 2131887560;
    public static final int news_filter_reset = 2131887561;
    public static final int news_load_data = 2131887562;
    public static final int news_menu_filter = 2131887563;
    public static final int news_personal_offer;
    public static final int news_sharing_text_with_stores_link = 2131887565;
    public static final int news_special_offer;
    public static final int news_special_offer_call = 2131887567;
    public static final int news_special_offer_callback = 2131887568;
    public static final int news_special_offer_send_request = 2131887569;
    public static final int news_title = 2131887570;
    public static final int next = 2131887571;
    public static final int next_service_indicator_name = 2131887572;
    public static final int nicaragua;
    public static final int niger;
    public static final int nigeria;
    public static final int niue;
    public static final int no_accessories_subtitle = 2131887577;
    public static final int no_accessories_title = 2131887578;
    public static final int no_brand_selected = 2131887579;
    public static final int no_cost;
    public static final int no_data = 2131887581;
    public static final int no_plans_description = 2131887582;
    public static final int no_plans_title = 2131887583;
    public static final int no_requests = 2131887584;
    public static final int no_requests_desc = 2131887585;
    public static final int no_results_text = 2131887586;
    public static final int no_server_connection;
    public static final int no_time_for_this_day = 2131887588;
    public static final int north_korea;
    public static final int norway;
    public static final int not_authorized = 2131887591;
    public static final int not_available;
    public static final int not_available_for_guest = 2131887593;
    public static final int not_found_device_title = 2131887594;
    public static final int not_selected = 2131887595;
    public static final int notification_permission_desc = 2131887596;
    public static final int notification_permission_title = 2131887597;
    public static final int notifications_prompt_step1;
    public static final int notifications_prompt_step2;
    public static final int notifications_prompt_step3;
    public static final int notifications_prompt_text;
    public static final int notifications_prompt_title;
    public static final int number_not_found = 2131887603;
    public static final int offer_viewer_button_call = 2131887604;
    public static final int offer_viewer_button_callback = 2131887605;
    public static final int offer_viewer_button_request = 2131887606;
    public static final int official_link_shop_section_title = 2131887607;
    public static final int oil_pressure_trouble_indicator_name;
    public static final int ok;
    public static final int oman;
    public static final int on_date = 2131887611;
    public static final int one_ending_month;
    /**
     * `one_year_format` (2131887613) and `other_years_format` (2131887626) are two separate ids,
     * 13 apart. A caller choosing between them passes a different int; there is no shared base id
     * to offset from.
     */
    public static final int one_year_format = 2131887613;
    public static final int opened_window;
    public static final int opt_out_connecting_notification_subtitle;
    public static final int opt_out_connecting_notification_title;
    public static final int opt_out_disabled_notification_dashboard_full_subtitle;
    public static final int opt_out_disabled_notification_dashboard_highlighted_subtitle;
    public static final int opt_out_disabled_notification_history_subtitle;
    public static final int opt_out_disabled_notification_subtitle;
    public static final int opt_out_disabled_notification_title;
    public static final int opt_out_location_tracking_description_off;
    public static final int opt_out_location_tracking_description_on;
    public static final int opt_out_location_tracking_setting_title = 2131887624;
    public static final int or;
    public static final int other_years_format = 2131887626;
    public static final int otp_obsolete_description;
    public static final int otp_obsolete_title;
    public static final int otp_token_incorrect_description;
    public static final int otp_token_incorrect_title;
    public static final int otp_too_many_attempt_description;
    public static final int otp_too_many_attempt_title;
    public static final int outlook_app_title = 2131887633;
    public static final int outside_temperature_indicator_name;
    public static final int owner_manual;
    public static final int owners_manual_title = 2131887636;
    public static final int pakistan;
    public static final int palau;
    public static final int palestine;
    public static final int panama;
    public static final int papua_new_guinea;
    public static final int paraguay;
    public static final int passenger_airbag;
    /**
     * The ids from here to `path_password_strike_through` (2131887644 through 2131887648) are five
     * consecutive entries. They are still looked up by name, never by adding to a neighbour.
     */
    public static final int password_toggle_content_description = 2131887644;
    public static final int path_password_eye = 2131887645;
    public static final int path_password_eye_mask_strike_through = 2131887646;
    public static final int path_password_eye_mask_visible = 2131887647;
    public static final int path_password_strike_through = 2131887648;
    public static final int payment_continue_button_title = 2131887649;
    public static final int payment_fail_description = 2131887650;
    public static final int payment_fail_multiple_payment_description = 2131887651;
    public static final int payment_fail_multiple_payment_title = 2131887652;
    public static final int payment_fail_title = 2131887653;
    public static final int payment_in_progress_description = 2131887654;
    public static final int payment_in_progress_title = 2131887655;
    public static final int payment_license_link;
    public static final int payment_privacy_policy_link;
    public static final int payment_process_description;
    public static final int payment_success_title = 2131887659;
    public static final int payment_try_again_button_title = 2131887660;
    public static final int payments_rsa_lock_description = 2131887661;
    public static final int payments_rsa_lock_title = 2131887662;
    public static final int period;
    public static final int permission_allow = 2131887664;
    public static final int permission_allow_location = 2131887665;
    /**
     * `permission_allow_location_0` through `_6` are 2131887666 through 2131887672, consecutive
     * and in suffix order. Treat each as its own constant; the suffix is part of the name, not an
     * index applied to the id.
     */
    public static final int permission_allow_location_0 = 2131887666;
    public static final int permission_allow_location_1 = 2131887667;
    public static final int permission_allow_location_2 = 2131887668;
    public static final int permission_allow_location_3 = 2131887669;
    public static final int permission_allow_location_4 = 2131887670;
    public static final int permission_allow_location_5 = 2131887671;
    public static final int permission_allow_location_6 = 2131887672;
    public static final int permission_warning_action = 2131887673;
    public static final int permission_warning_location = 2131887674;
    public static final int personal_offer_not_found = 2131887675;
    public static final int peru;
    public static final int philippines;
    public static final int phone_change_confirmation = 2131887678;
    public static final int phone_changed_subtitle;
    public static final int phone_changed_subtitle_info = 2131887680;
    public static final int phone_changed_title = 2131887681;
    public static final int phone_changing_title;
    public static final int phone_confirmation;
    public static final int phone_exists;
    public static final int phone_number_input_skip = 2131887685;
    public static final int phone_number_submit_button = 2131887686;
    public static final int pin_changed = 2131887687;
    public static final int pin_changed_redirects_in = 2131887688;
    public static final int pin_creating;
    public static final int pin_creating_desc = 2131887690;
    public static final int pin_creation_message = 2131887691;
    public static final int pin_creation_title = 2131887692;
    public static final int pin_recovering = 2131887693;
    public static final int pin_recovering_desc = 2131887694;
    public static final int pin_recovery_error = 2131887695;
    public static final int pitcairn;
    public static final int please_do_not_start_engine = 2131887697;
    public static final int please_input_mileage_format;
    public static final int poland;
    public static final int poo_close_account_dialog = 2131887700;
    public static final int poo_close_account_no = 2131887701;
    public static final int poo_close_account_yes = 2131887702;
    public static final int poo_fail = 2131887703;
    public static final int poo_feature_unavailable = 2131887704;
    public static final int poo_guest_suspended = 2131887705;
    public static final int poo_guest_suspended_2 = 2131887706;
    public static final int poo_guest_suspended_desc = 2131887707;
    public static final int poo_retry_button = 2131887708;
    public static final int portugal;
    public static final int pre_paid_membership_details_header_title;
    public static final int pressure;
    public static final int pressure_psi = 2131887712;
    public static final int price_not_available;
    public static final int privacy = 2131887714;
    public static final int privacy_and_policy;
    /**
     * The `_v2` and `_v2_link` entries sit next to their non-`_v2` siblings only because of name
     * sorting. Each is a distinct resource with its own id (2131887716, 2131887717, 2131887719,
     * 2131887720).
     */
    public static final int privacy_policy_description_agreement_v2 = 2131887716;
    public static final int privacy_policy_description_agreement_v2_link = 2131887717;
    public static final int privacy_policy_description_reg = 2131887718;
    public static final int privacy_policy_description_reg_v2 = 2131887719;
    public static final int privacy_policy_description_reg_v2_link = 2131887720;
    public static final int privacy_policy_screen_name;
    public static final int profile_add_email_hint;
    public static final int profile_add_email_title;
    public static final int profile_birthday_hint = 2131887724;
    public static final int profile_car_date_default = 2131887725;
    public static final int profile_car_engine_type_diesel = 2131887726;
    public static final int profile_car_engine_type_electric = 2131887727;
    public static final int profile_car_engine_type_petrol = 2131887728;
    public static final int profile_car_plate_number_digits;
    public static final int profile_car_start_date;
    public static final int profile_car_text_ctc = 2131887731;
    public static final int profile_car_text_engine;
    public static final int profile_car_text_gearbox;
    public static final int profile_car_text_mileage;
    public static final int profile_car_text_number;
    public static final int profile_car_text_vin;
    public static final int profile_car_text_year_release;
    public static final int profile_change_email_warning;
    public static final int profile_change_phone_warning;
    public static final int profile_change_photo = 2131887740;
    public static final int profile_city_hint = 2131887741;
    public static final int profile_contacts = 2131887742;
    public static final int profile_delete_photo = 2131887743;
    public static final int profile_edit = 2131887744;
    public static final int profile_edit_email_hint;
    public static final int profile_edit_email_title;
    public static final int profile_edit_first_name_hint = 2131887747;
    public static final int profile_edit_header = 2131887748;
    public static final int profile_edit_name_title;
    public static final int profile_edit_person_title = 2131887750;
    public static final int profile_edit_second_name_hint = 2131887751;
    public static final int profile_email_hint = 2131887752;
    public static final int profile_full_name_hint = 2131887753;
    public static final int profile_gender_female;
    public static final int profile_gender_hint = 2131887755;
    public static final int profile_gender_male;
    public static final int profile_name = 2131887757;
    public static final int profile_new_photo = 2131887758;
    public static final int profile_personal;
    public static final int profile_phone_hint = 2131887760;
    public static final int profile_pick_photo_from_library = 2131887761;
    public static final int profile_profiles_photo;
    public static final int profile_registration_document = 2131887763;
    public static final int profile_remove = 2131887764;
    public static final int profile_remove_button = 2131887765;
    public static final int profile_title = 2131887766;
    public static final int profile_title_field_name = 2131887767;
    public static final int profile_view_photo = 2131887768;
    /**
     * The one-per-field step breaks here. `profile_view_photo` is 2131887768 and
     * `proof_of_ownership_close_button` is 2131887771, three apart across the single field
     * `proof_of_ownership`. An id therefore cannot be computed from a field's position in this
     * file.
     */
    public static final int proof_of_ownership;
    public static final int proof_of_ownership_close_button = 2131887771;
    public static final int proof_of_ownership_confirm_button = 2131887772;
    public static final int proof_of_ownership_confirmed;
    public static final int proof_of_ownership_description_expired = 2131887774;
    public static final int proof_of_ownership_engine_off = 2131887775;
    public static final int proof_of_ownership_info_guest_1;
    public static final int proof_of_ownership_info_guest_2;
    /**
     * `_version_2` is a separate resource (2131887778) from `proof_of_ownership_info_guest_2`.
     * Choosing between them means choosing a different id; one is not derived from the other.
     */
    public static final int proof_of_ownership_info_guest_2_version_2 = 2131887778;
    public static final int proof_of_ownership_info_master_1;
    public static final int proof_of_ownership_info_master_2;
    public static final int proof_of_ownership_info_master_3;
    public static final int proof_of_ownership_info_master_4;
    public static final int proof_of_ownership_instructions_title = 2131887783;
    public static final int proof_of_ownership_last_day = 2131887784;
    public static final int proof_of_ownership_later = 2131887785;
    public static final int proof_of_ownership_later_button = 2131887786;
    public static final int proof_of_ownership_not_confirmed;
    public static final int proof_of_ownership_not_owner = 2131887788;
    public static final int proof_of_ownership_notification_title;
    public static final int proof_of_ownership_notification_title_expired;
    /**
     * The `_ra` suffix marks yet another distinct resource, 2131887791. The `notification_title`
     * variants around it each have their own id.
     */
    public static final int proof_of_ownership_notification_title_expired_ra = 2131887791;
    public static final int proof_of_ownership_online = 2131887792;
    public static final int proof_of_ownership_process_subtitle = 2131887793;
    public static final int proof_of_ownership_process_title = 2131887794;
    public static final int proof_of_ownership_prove_it = 2131887795;
    public static final int proof_of_ownership_push = 2131887796;
    public static final int proof_of_ownership_readiness_title = 2131887797;
    public static final int proof_of_ownership_start = 2131887798;
    /**
     * This name is spelled as it stands. Code must reference it exactly, because lookups go
     * through the field name at compile time, and correcting the spelling here alone would break
     * every caller.
     */
    public static final int proof_owhership_car_connected;
    public static final int proof_ownership_description;
    public static final int proof_ownership_description_not_owner;
    public static final int proof_ownership_not_owner = 2131887802;
    public static final int proof_ownership_prove = 2131887803;
    public static final int proof_ownership_remove_car_description = 2131887804;
    public static final int proof_ownership_remove_car_title = 2131887805;
    public static final int proof_ownership_title = 2131887806;
    public static final int proof_ownership_title_not_owner;
    public static final int proof_ownership_title_until_date = 2131887808;
    public static final int puerto_rico;
    public static final int push_invite_user = 2131887810;
    public static final int qatar;
    public static final int rate_gratitude_error;
    public static final int rcc_engine = 2131887813;
    public static final int rcc_engine_turning_off = 2131887814;
    public static final int rcc_indication_fuel_gal_units = 2131887815;
    public static final int rcc_indication_fuel_units = 2131887816;
    public static final int rcc_indication_not_available;
    public static final int rcc_indication_rpm = 2131887818;
    public static final int rcc_indication_speed_units = 2131887819;
    public static final int rcc_indication_temperature_units = 2131887820;
    public static final int rcc_indication_voltage_units = 2131887821;
    public static final int rcc_not_ready_text = 2131887822;
    public static final int rcc_not_ready_title = 2131887823;
    public static final int rcc_off = 2131887824;
    public static final int rcc_offline_mode_text;
    public static final int rcc_offline_mode_title;
    public static final int rcc_on = 2131887827;
    public static final int rcc_service_mode_text;
    public static final int rcc_service_mode_title;
    public static final int rcc_start = 2131887830;
    public static final int rcc_starting_engine = 2131887831;
    public static final int rcc_stop = 2131887832;
    public static final int read_more = 2131887833;
    public static final int rear_brake_pads_indicator_name_box = 2131887834;
    public static final int rear_brake_pads_indicator_name_list = 2131887835;
    public static final int registration_done = 2131887836;
    public static final int registration_number;
    public static final int remaining_distance = 2131887838;
    public static final int remaining_distance_short = 2131887839;
    public static final int remote_control = 2131887840;
    public static final int remove;
    public static final int remove_account = 2131887842;
    public static final int remove_all_inbox_messages;
    public static final int remove_car_description;
    public static final int remove_car_title;
    public static final int remove_inbox_message_desc = 2131887846;
    public static final int remove_inbox_message_title = 2131887847;
    public static final int remove_user;
    public static final int remove_user_desc;
    public static final int remove_user_desc_format = 2131887850;
    public static final int repair_details;
    public static final int repeat = 2131887852;
    public static final int repeat_change_pin = 2131887853;
    public static final int replacement_car;
    /**
     * The six `replacement_on_`/`replacement_off_` combinations (2131887855 to 2131887860) are
     * separate strings. Code picks one per state pair rather than composing text from parts.
     */
    public static final int replacement_off_car = 2131887855;
    public static final int replacement_off_car_taxi = 2131887856;
    public static final int replacement_off_taxi = 2131887857;
    public static final int replacement_on_car = 2131887858;
    public static final int replacement_on_car_taxi = 2131887859;
    public static final int replacement_on_taxi = 2131887860;
    public static final int replacement_taxi;
    public static final int replacement_transport;
    public static final int request_button;
    public static final int request_credit;
    public static final int request_description = 2131887865;
    public static final int request_menu = 2131887866;
    public static final int request_notification_calendar_message;
    public static final int request_sent;
    public static final int request_status = 2131887869;
    public static final int resend_sms;
    public static final int resend_sms_delay;
    public static final int retry = 2131887872;
    public static final int retry_vin = 2131887873;
    public static final int reunion;
    public static final int evvodex_call_section;
    public static final int evvodex_copy_address = 2131887876;
    public static final int evvodex_copy_location = 2131887877;
    public static final int evvodex_request = 2131887878;
    public static final int evvodex_request_button_send = 2131887879;
    public static final int evvodex_request_completed = 2131887880;
    public static final int evvodex_request_confirmation = 2131887881;
    public static final int evvodex_request_denied = 2131887882;
    public static final int evvodex_request_message_hint = 2131887883;
    public static final int evvodex_request_terms_info;
    public static final int evvodex_request_terms_info_v2 = 2131887885;
    public static final int evvodex_request_terms_info_v2_link = 2131887886;
    public static final int evvodex_request_toc = 2131887887;
    public static final int evvodex_your_location;
    public static final int roadside_assistance_warning_title = 2131887889;
    public static final int romania;
    public static final int route_driving_style_subtitle;
    public static final int route_history_feature_unavailable = 2131887892;
    public static final int route_history_off_push = 2131887893;
    public static final int route_history_off_evvodex = 2131887894;
    public static final int route_history_on_push = 2131887895;
    public static final int route_history_turn_off = 2131887896;
    public static final int route_history_turn_on = 2131887897;
    public static final int rpm_indicator_name = 2131887898;
    public static final int rsa_notification_title = 2131887899;
    public static final int russian_federation;
    public static final int rwanda;
    public static final int safety_recall_complete = 2131887902;
    public static final int safety_recall_incomplete = 2131887903;
    /**
     * `safety_recall_remendy_available` and `safety_recall_remendy_unvailable` (2131887904,
     * 2131887905) must be referenced with these exact spellings.
     */
    public static final int safety_recall_remendy_available = 2131887904;
    public static final int safety_recall_remendy_unvailable = 2131887905;
    public static final int saint_barthelemy;
    public static final int saint_helena_ascension_and_tristan_da_cunha;
    public static final int saint_kitts_and_nevis;
    public static final int saint_lucia;
    public static final int saint_pierre_and_miquelon;
    public static final int saint_vincent_the_grenadines;
    public static final int salesman = 2131887912;
    public static final int same_phone;
    public static final int samoa;
    public static final int san_marino;
    public static final int sao_tome_and_principe;
    public static final int sat = 2131887917;
    public static final int saturday = 2131887918;
    public static final int saudi_arabia;
    public static final int save = 2131887920;
    public static final int save_user_data = 2131887921;
    public static final int search;
    public static final int search_dealers = 2131887923;
    public static final int search_dealers_countries = 2131887924;
    public static final int search_menu_title = 2131887925;
    public static final int select = 2131887926;
    public static final int select_city = 2131887927;
    /**
     * Last id in this range, 2131887928. Counting from 2131887445 at
     * `membership_details_check_plans_description`, it is 483 higher across 482 fields. The extra
     * one comes from the gap before `proof_of_ownership_close_button`.
     */
    public static final int select_date = 2131887928;
}
