/*
 * Maps symbolic names to fixed int identifiers, one public static final int per name, so other
 * code can refer to a view by name instead of by raw number. Two groups exist side by side. Fields
 * given their value in the declaration are compile-time constants. Blank finals get their value
 * once, in the static block at the end, when the class is initialized. The difference matters to
 * callers: only the first group can serve as switch case labels or be copied into calling classes
 * by javac, while the second group is read from this class at run time. Every field is a final
 * int, so the class is a read-only lookup table with no mutable state.
 */
package app.resources;

////////////////////////////////////////////////////////////
//  These are the view ids
////////////////////////////////////////////////////////////
public final class ViewIds {
  /**
   * Holds 2131361792, the smallest value in the class. The next number, 2131361793, is not
   * declared inline. It goes to ActivityPhotoViewer_Gallery in the static block, which shows how
   * the inline and static-block groups interleave numerically.
   */
  public static final int ALT = 2131361792;

  /**
   * Java names are case-sensitive, so AppBar (2131361794), appBar (2131361864, set in the static
   * block) and appbar (2131361867) are three separate constants with three different values.
   * Passing the wrong spelling to a lookup finds a different view or none at all.
   */
  public static final int AppBar = 2131361794;

  /**
   * CTRL is 2131361795, and ErrorDialog_Description starts at 2131361801. The five numbers between
   * them, 2131361796 to 2131361800, belong to CarAttr_Name through DmBaseListDialog_TextNoItems,
   * which the static block assigns.
   */
  public static final int CTRL = 2131361795;

  /**
   * The three ErrorDialog_ fields take the consecutive values 2131361801, 2131361802 and
   * 2131361803. Because they sit in one run, adding 1 to ErrorDialog_Description gives
   * ErrorDialog_Ok; that arithmetic holds only while the values stay as written here.
   */
  public static final int ErrorDialog_Description = 2131361801;

  public static final int ErrorDialog_Ok = 2131361802;

  public static final int ErrorDialog_TextError = 2131361803;

  /**
   * FUNCTION, META, SHIFT and SYM hold the unbroken run 2131361804 to 2131361807, and accept and
   * action0 continue it with 2131361808 and 2131361809.
   */
  public static final int FUNCTION = 2131361804;

  public static final int META = 2131361805;

  public static final int SHIFT = 2131361806;

  public static final int SYM = 2131361807;

  /**
   * Because the initializer is a constant expression, accept is a constant variable and can appear
   * as a switch case label such as case ViewIds.accept. A blank final like action_add, which the
   * static block fills, is rejected by the compiler in the same place.
   */
  public static final int accept = 2131361808;

  /**
   * javac copies 2131361809 into every class that reads action0, because the value is a
   * compile-time constant. A changed literal here reaches those classes only after they are
   * recompiled as well; a stale class keeps the old number.
   */
  public static final int action0 = 2131361809;

  /**
   * action0 is 2131361809 and action_bar is 2131361812. The skipped 2131361810 and 2131361811 are
   * actionImage and action_add, both assigned in the static block.
   */
  public static final int action_bar = 2131361812;

  public static final int action_bar_activity_content = 2131361813;

  public static final int action_bar_container = 2131361814;

  public static final int action_bar_root = 2131361815;

  public static final int action_bar_spinner = 2131361816;

  public static final int action_bar_subtitle = 2131361817;

  public static final int action_bar_title = 2131361818;

  /**
   * The gap before action_click, 2131361819 and 2131361820, belongs to action_call and
   * action_callback from the static block, so the action_ names are split across both groups.
   */
  public static final int action_click = 2131361821;

  public static final int action_container = 2131361822;

  public static final int action_context_bar = 2131361823;

  public static final int action_divider = 2131361824;

  /**
   * action_image (2131361830, inline) and actionImage (2131361810, static block) are distinct
   * fields with distinct values, even though the names differ only by an underscore and letter
   * case.
   */
  public static final int action_image = 2131361830;

  public static final int action_menu = 2131361833;

  public static final int action_menu_divider = 2131361834;

  public static final int action_menu_presenter = 2131361835;

  public static final int action_mode_bar = 2131361836;

  public static final int action_mode_bar_stub = 2131361837;

  public static final int action_mode_close_button = 2131361838;

  /**
   * action_text is 2131361849, after action_mode_close_button at 2131361838. The ten values
   * 2131361839 to 2131361848 belong to action_rate through action_switch_listing in the static
   * block.
   */
  public static final int action_text = 2131361849;

  public static final int actions = 2131361850;

  public static final int activity_chooser_view_content = 2131361851;

  /**
   * add is 2131361854, a separate constant from action_add (2131361811) and add_image
   * (2131361855). Only add can be used as a case label, since the other two are blank finals.
   */
  public static final int add = 2131361854;

  public static final int adjust_height = 2131361858;

  public static final int adjust_width = 2131361859;

  public static final int agree = 2131361860;

  public static final int alertTitle = 2131361861;

  public static final int always = 2131361863;

  /**
   * appbar is 2131361867, the lower-case spelling of the three app-bar fields. appBarLayout,
   * 2131361865, is a fourth, separate constant.
   */
  public static final int appbar = 2131361867;

  public static final int async = 2131361869;

  public static final int auto = 2131361873;

  public static final int barrier = 2131361889;

  public static final int barrier_steps_details = 2131361890;

  public static final int beginning = 2131361891;

  public static final int blocking = 2131361893;

  public static final int bottom = 2131361895;

  public static final int bottomLayout = 2131361896;

  public static final int bottom_bar = 2131361902;

  public static final int bottom_container = 2131361903;

  /**
   * brandsContainer (2131361907) differs from brands (2131361906), list_brands (2131362241) and
   * vgpBrands (2131362681). Each name resolves to its own number.
   */
  public static final int brandsContainer = 2131361907;

  public static final int btn_email_trip = 2131361921;

  /**
   * btn_not_owner is 2131361925, while b_not_owner, from the static block, is 2131361881. The two
   * prefixes name different constants, and only this one is a compile-time constant.
   */
  public static final int btn_not_owner = 2131361925;

  /**
   * btn_send is 2131361931, not the same as action_send (2131361846). A switch over clicked ids
   * needs separate cases if both are wired to one handler.
   */
  public static final int btn_send = 2131361931;

  public static final int btn_update = 2131361935;

  public static final int buttonPanel = 2131361937;

  /**
   * cancel (2131361940) and cancel_action (2131361941) are inline. cancel_and_delete (2131361942),
   * cancel_button (2131361943), btn_cancel (2131361915) and btnCancel (2131361909) come from the
   * static block, so six cancel-like names map to six different values.
   */
  public static final int cancel = 2131361940;

  public static final int cancel_action = 2131361941;

  public static final int carStatusLayout = 2131361947;

  /**
   * car_delete is 2131361949, which is different from both delete (2131362023, static block) and
   * delete_car_container (2131362024).
   */
  public static final int car_delete = 2131361949;

  public static final int car_settings = 2131361951;

  public static final int card = 2131361952;

  public static final int centerCrop = 2131361956;

  public static final int centeredByCar = 2131361960;

  public static final int centeredByZone = 2131361961;

  /**
   * check_details (2131361965) and check_plans_desc (2131361967) are inline. check_plans_container
   * (2131361966) between them and btn_check_plans (2131361918) are blank finals assigned in the
   * static block.
   */
  public static final int check_details = 2131361965;

  public static final int check_plans_desc = 2131361967;

  public static final int check_view = 2131361968;

  public static final int chronometer = 2131361971;

  public static final int circular = 2131361972;

  /**
   * close is 2131361976 and iv_close is 2131362208. They are separate constants, so matching one
   * does not match the other.
   */
  public static final int close = 2131361976;

  public static final int collapseActionView = 2131361979;

  public static final int collapsed = 2131361982;

  public static final int collapsingToolbar = 2131361983;

  public static final int connect = 2131361988;

  /**
   * contentFrame (2131361992) and contentPanel (2131361993) are inline. content (2131361991) and
   * content_root (2131361994) surround them but are assigned in the static block.
   */
  public static final int contentFrame = 2131361992;

  public static final int contentPanel = 2131361993;

  /**
   * coordinator (2131361996) and coordinatorLayout (2131361997) are two consecutive but separate
   * constants.
   */
  public static final int coordinator = 2131361996;

  public static final int coordinatorLayout = 2131361997;

  public static final int count = 2131361998;

  public static final int current_amount_view = 2131362002;

  public static final int custom = 2131362003;

  public static final int customPanel = 2131362004;

  public static final int dark = 2131362007;

  /**
   * dataBinding is 2131362010. Close by are dataContainer (2131362011) and data_container
   * (2131362014) from the static block, and DataContainerTag (2131361797). All three container
   * names have different values.
   */
  public static final int dataBinding = 2131362010;

  public static final int data_analysis_check = 2131362012;

  public static final int decline = 2131362020;

  public static final int decor_content_parent = 2131362021;

  public static final int default_activity_button = 2131362022;

  /**
   * delete_car_container (2131362024) sits next to delete (2131362023). Neither equals car_delete
   * (2131361949).
   */
  public static final int delete_car_container = 2131362024;

  public static final int design_bottom_sheet = 2131362029;

  public static final int design_menu_item_action_area = 2131362030;

  public static final int design_menu_item_action_area_stub = 2131362031;

  public static final int design_menu_item_text = 2131362032;

  public static final int design_navigation_view = 2131362033;

  public static final int dimension = 2131362034;

  public static final int disableHome = 2131362037;

  public static final int distance = 2131362038;

  public static final int divider_bottom = 2131362042;

  public static final int divider_top = 2131362043;

  /**
   * dms_check (2131362044, inline) and dms_container (2131362045, static block) are neighbours in
   * value but belong to different groups, so only dms_check can be a case label.
   */
  public static final int dms_check = 2131362044;

  public static final int drawState = 2131362047;

  public static final int dynamic = 2131362052;

  /**
   * editTextLastName (2131362054) and editTextName (2131362055) are inline. editText (2131362053)
   * and edit_text (2131362061) are separate blank finals.
   */
  public static final int editTextLastName = 2131362054;

  public static final int editTextName = 2131362055;

  public static final int edit_car_profile = 2131362056;

  public static final int edit_message = 2131362057;

  public static final int edit_query = 2131362059;

  public static final int edit_serial_number = 2131362060;

  /**
   * emptyLayout (2131362063) is distinct from empty (2131362062), empty_text (2131362064),
   * list_empty (2131362244) and pnl_empty (2131362383).
   */
  public static final int emptyLayout = 2131362063;

  public static final int end = 2131362065;

  public static final int end_padder = 2131362066;

  /**
   * error is 2131362070. errorLayout (2131362071), ErrorDialog_TextError (2131361803) and
   * file_error (2131362089) are each separate values.
   */
  public static final int error = 2131362070;

  public static final int eulaLink = 2131362072;

  public static final int expand_activities_button = 2131362077;

  public static final int expanded_menu = 2131362080;

  public static final int fastBrakeProgressBar = 2131362082;

  public static final int fill = 2131362093;

  public static final int filled = 2131362096;

  public static final int fingerprint_container = 2131362097;

  public static final int fingerprint_description = 2131362098;

  public static final int fitCenter = 2131362106;

  public static final int fitXY = 2131362107;

  public static final int fixed = 2131362108;

  /**
   * foregroundMap is 2131362111 and foreground_view is 2131362112. The second is assigned in the
   * static block.
   */
  public static final int foregroundMap = 2131362111;

  public static final int forever = 2131362113;

  public static final int forgotPin = 2131362114;

  public static final int gallery = 2131362115;

  public static final int gender = 2131362116;

  public static final int ghost_view = 2131362118;

  public static final int goButton = 2131362119;

  public static final int gone = 2131362120;

  public static final int group_divider = 2131362121;

  public static final int group_menu = 2131362122;

  /**
   * guideline_bottom, guideline_end, guideline_start and guideline_top run 2131362125 to
   * 2131362128. Plain guideline, 2131362124, and centerGuideline, 2131361957, are static-block
   * values.
   */
  public static final int guideline_bottom = 2131362125;

  public static final int guideline_end = 2131362126;

  public static final int guideline_start = 2131362127;

  public static final int guideline_top = 2131362128;

  public static final int harshSpeedProgressBar = 2131362129;

  public static final int healthCheck = 2131362131;

  public static final int height = 2131362132;

  /**
   * hint, hint1, hint2 and hint3 form the unbroken run 2131362133 to 2131362136, so hint + 2
   * equals hint2.
   */
  public static final int hint = 2131362133;

  public static final int hint1 = 2131362134;

  public static final int hint2 = 2131362135;

  public static final int hint3 = 2131362136;

  public static final int home = 2131362138;

  public static final int homeAsUp = 2131362139;

  public static final int horizontal = 2131362140;

  public static final int icon_group = 2131362143;

  public static final int icon_membership = 2131362144;

  public static final int icon_only = 2131362145;

  public static final int ifRoom = 2131362147;

  /**
   * imageView is 2131362149, between image (2131362148) and image_car (2131362150), both assigned
   * in the static block.
   */
  public static final int imageView = 2131362149;

  public static final int imgDealer = 2131362155;

  public static final int img_logo = 2131362164;

  public static final int img_phone = 2131362165;

  public static final int img_poster = 2131362168;

  public static final int img_success = 2131362176;

  public static final int included = 2131362179;

  /**
   * inputPhone is 2131362191. input (2131362187), inputLayout (2131362188), inputLayoutLastName
   * (2131362189) and inputLayoutName (2131362190) come just before it, from the static block.
   */
  public static final int inputPhone = 2131362191;

  public static final int invisible = 2131362192;

  public static final int italic = 2131362194;

  public static final int item_touch_helper_previous_elevation = 2131362195;

  public static final int ivChecked = 2131362197;

  public static final int ivLeftDoors = 2131362200;

  public static final int ivRightDoors = 2131362201;

  public static final int ivTrunk = 2131362202;

  public static final int ivUserPhoto = 2131362203;

  public static final int iv_calls_icon = 2131362206;

  public static final int iv_switches = 2131362215;

  public static final int labeled = 2131362221;

  public static final int largeLabel = 2131362222;

  public static final int lay_down = 2131362223;

  public static final int layout = 2131362224;

  public static final int left = 2131362228;

  public static final int light = 2131362233;

  /**
   * line1 is 2131362236 and line3 is 2131362237. No line2 is declared, so line1 + 1 gives line3,
   * not a middle line.
   */
  public static final int line1 = 2131362236;

  public static final int line3 = 2131362237;

  public static final int listMode = 2131362240;

  public static final int list_dealers = 2131362243;

  public static final int list_item = 2131362246;

  public static final int ll_sign_up = 2131362253;

  public static final int locationBlock = 2131362255;

  public static final int locationTracking = 2131362256;

  public static final int manage_car_users = 2131362260;

  public static final int masked = 2131362266;

  /**
   * The md_ fields form one contiguous run from md_buttonDefaultNegative at 2131362268 to
   * md_titleFrame at 2131362283, sixteen consecutive values, all inline.
   */
  public static final int md_buttonDefaultNegative = 2131362268;

  public static final int md_buttonDefaultNeutral = 2131362269;

  public static final int md_buttonDefaultPositive = 2131362270;

  public static final int md_content = 2131362271;

  public static final int md_contentListViewFrame = 2131362272;

  public static final int md_contentRecyclerView = 2131362273;

  public static final int md_contentScrollView = 2131362274;

  public static final int md_control = 2131362275;

  public static final int md_customViewFrame = 2131362276;

  public static final int md_icon = 2131362277;

  public static final int md_label = 2131362278;

  public static final int md_minMax = 2131362279;

  public static final int md_promptCheckbox = 2131362280;

  public static final int md_root = 2131362281;

  public static final int md_title = 2131362282;

  public static final int md_titleFrame = 2131362283;

  /**
   * media_actions is 2131362284, directly after md_titleFrame. membership_container (2131362285)
   * and membership_item (2131362286) follow from the static block.
   */
  public static final int media_actions = 2131362284;

  /**
   * message (2131362287) and messages (2131362288) differ by one letter and one number.
   * edit_message (2131362057), txt_message (2131362659) and list_messages (2131362248) are further
   * separate values.
   */
  public static final int message = 2131362287;

  public static final int messages = 2131362288;

  public static final int middle = 2131362289;

  public static final int mini = 2131362294;

  public static final int mtrl_child_content_container = 2131362297;

  public static final int mtrl_internal_children_alpha_tag = 2131362298;

  public static final int multiply = 2131362299;

  public static final int myCar = 2131362301;

  public static final int myLocation = 2131362302;

  public static final int my_car_mode_image = 2131362303;

  public static final int my_car_mode_subscription = 2131362304;

  public static final int my_car_mode_title = 2131362305;

  public static final int name_edit = 2131362307;

  public static final int navigation_header_container = 2131362321;

  public static final int nestedScrollView = 2131362322;

  public static final int never = 2131362323;

  public static final int none = 2131362325;

  public static final int normal = 2131362326;

  public static final int notification_background = 2131362327;

  public static final int notification_main_column = 2131362328;

  public static final int notification_main_column_container = 2131362329;

  public static final int okButton = 2131362330;

  public static final int onAttachStateChangeListener = 2131362334;

  public static final int onDateChanged = 2131362335;

  public static final int otpInputView = 2131362336;

  public static final int outline = 2131362337;

  public static final int overspeedProgressBar = 2131362339;

  public static final int packed = 2131362340;

  public static final int parallax = 2131362344;

  public static final int parent = 2131362345;

  public static final int parentPanel = 2131362346;

  public static final int parent_matrix = 2131362347;

  public static final int payment = 2131362349;

  public static final int percent = 2131362350;

  public static final int phone = 2131362351;

  /**
   * pinCreateView (2131362355) and pinInputView (2131362357) are inline. pinInput (2131362356)
   * lies between them, assigned in the static block, with a different value from pinInputView.
   */
  public static final int pinCreateView = 2131362355;

  public static final int pinInputView = 2131362357;

  /**
   * pin_code_button_10 is 2131362361, between pin_code_button_1 (2131362360) and pin_code_button_2
   * (2131362362). The order matches the text order of the names, where "10" sorts before "2". So
   * pin_code_button_0 + 2 yields 2131362361, button 10 rather than button 2, and offset arithmetic
   * over the digit buttons is not reliable.
   */
  public static final int pin_code_button_10 = 2131362361;

  /**
   * Row values follow name text order, not row order: first is 2131362371, fourth 2131362372,
   * second 2131362375 and third 2131362376. Comparing these values does not give top-to-bottom row
   * position.
   */
  public static final int pin_code_first_row = 2131362371;

  public static final int pin_code_fourth_row = 2131362372;

  public static final int pin_code_keyboard_button_ripple = 2131362373;

  public static final int pin_code_round = 2131362374;

  public static final int pin_code_second_row = 2131362375;

  public static final int pin_code_third_row = 2131362376;

  public static final int pin_container = 2131362377;

  public static final int pnl_first_scan = 2131362384;

  public static final int pnl_header = 2131362385;

  public static final int presets = 2131362386;

  public static final int pressed = 2131362387;

  /**
   * progress_circular is 2131362398 and progress_horizontal is 2131362400. The value between them,
   * 2131362399, is progress_engineoff from the static block.
   */
  public static final int progress_circular = 2131362398;

  public static final int progress_horizontal = 2131362400;

  /**
   * Declaration order differs from value order here. productionYear holds 2131362394, which is
   * below the 2131362398 of progress_circular declared above it. Lookups go by value, so
   * declaration position has no effect.
   */
  public static final int productionYear = 2131362394;

  public static final int pull_out = 2131362409;

  public static final int punchSensor = 2131362410;

  public static final int pvFuel = 2131362413;

  public static final int pvVoltage = 2131362414;

  public static final int radio = 2131362415;

  public static final int rename = 2131362427;

  public static final int repeatTitle = 2131362432;

  public static final int resend_sms_button = 2131362434;

  public static final int right = 2131362437;

  public static final int right_icon = 2131362442;

  public static final int right_side = 2131362443;

  public static final int roadside_assistance = 2131362444;

  /**
   * rv is 2131362447, directly before the static-block values rvNscList (2131362448), rv_consents
   * (2131362449) and rv_items (2131362450).
   */
  public static final int rv = 2131362447;

  public static final int save_image_matrix = 2131362453;

  public static final int save_non_transition_alpha = 2131362454;

  public static final int save_scale_type = 2131362455;

  public static final int save_vin = 2131362456;

  public static final int scoreTw = 2131362458;

  public static final int screen = 2131362460;

  public static final int scrollIndicatorDown = 2131362462;

  public static final int scrollIndicatorUp = 2131362463;

  public static final int scrollView = 2131362464;

  public static final int scrollable = 2131362465;

  /**
   * The ten search_ fields, from search_badge to search_voice_btn, occupy the unbroken run
   * 2131362466 to 2131362475.
   */
  public static final int search_badge = 2131362466;

  public static final int search_bar = 2131362467;

  public static final int search_button = 2131362468;

  public static final int search_close_btn = 2131362469;

  public static final int search_edit_frame = 2131362470;

  public static final int search_go_btn = 2131362471;

  public static final int search_mag_icon = 2131362472;

  public static final int search_plate = 2131362473;

  public static final int search_src_text = 2131362474;

  public static final int search_voice_btn = 2131362475;

  /**
   * second_name is declared here among the inline constants but has no initializer. It gets
   * 2131362481 in the static block, so it is not a constant variable and cannot be a case label.
   * Java requires that it be assigned exactly once in the static initializer, or the class fails
   * to compile.
   */
  public static final int second_name;

  public static final int select_dialog_listview = 2131362486;

  public static final int selected = 2131362487;

  public static final int serial_number = 2131362488;

  /**
   * share_name_check is 2131362499, placed between share (2131362498) and share_name_container
   * (2131362500), both from the static block.
   */
  public static final int share_name_check = 2131362499;

  public static final int shortcut = 2131362502;

  public static final int showCustom = 2131362503;

  public static final int showHome = 2131362504;

  public static final int showTitle = 2131362506;

  public static final int skip_text = 2131362508;

  public static final int smallLabel = 2131362509;

  public static final int snackbar_action = 2131362511;

  public static final int snackbar_text = 2131362512;

  public static final int spacer = 2131362516;

  /**
   * The four spb_interpolator_ fields run 2131362517 to 2131362520 without gaps.
   */
  public static final int spb_interpolator_accelerate = 2131362517;

  public static final int spb_interpolator_acceleratedecelerate = 2131362518;

  public static final int spb_interpolator_decelerate = 2131362519;

  public static final int spb_interpolator_linear = 2131362520;

  /**
   * speeding_value is 2131362524. speedLimit (2131362521), speedTitle (2131362522) and
   * speed_limit_container (2131362523) are the static-block values just below it.
   */
  public static final int speeding_value = 2131362524;

  public static final int split_action_bar = 2131362525;

  public static final int spread = 2131362526;

  public static final int spread_inside = 2131362527;

  public static final int src_atop = 2131362528;

  public static final int src_in = 2131362529;

  public static final int src_over = 2131362530;

  public static final int standard = 2131362531;

  public static final int start = 2131362532;

  public static final int status_bar_latest_event_content = 2131362538;

  public static final int step = 2131362543;

  public static final int stretch = 2131362544;

  public static final int submenuarrow = 2131362546;

  public static final int submit_area = 2131362547;

  public static final int subtitle_no_accessories = 2131362549;

  public static final int surname_edit = 2131362552;

  /**
   * switch_location_tracking (2131362557) and switch_tracking (2131362558) are separate. So are
   * locationTracking (2131362256), location_tracking_container (2131362257) and
   * setting_location_tracking (2131362491).
   */
  public static final int switch_location_tracking = 2131362557;

  public static final int switch_tracking = 2131362558;

  public static final int tabMode = 2131362560;

  public static final int tag_transition_group = 2131362562;

  public static final int tag_unhandled_key_event_manager = 2131362563;

  public static final int tag_unhandled_key_listeners = 2131362564;

  /**
   * tbDoors, tbEngine and tbTrunk run 2131362565 to 2131362567. tbTrunk is separate from ivTrunk
   * (2131362202), and tbEngine from engine (2131362067) and vgp_engine (2131362692).
   */
  public static final int tbDoors = 2131362565;

  public static final int tbEngine = 2131362566;

  public static final int tbTrunk = 2131362567;

  public static final int testView = 2131362569;

  /**
   * text2 is 2131362571 and text, from the static block, is 2131362570. No text1 field exists.
   */
  public static final int text2 = 2131362571;

  public static final int textSpacerNoButtons = 2131362572;

  public static final int textSpacerNoTitle = 2131362573;

  public static final int textWatcher = 2131362576;

  public static final int text_container = 2131362577;

  public static final int text_input_password_toggle = 2131362579;

  public static final int textinput_counter = 2131362581;

  public static final int textinput_error = 2131362582;

  public static final int textinput_helper_text = 2131362583;

  /**
   * tibBlink (2131362585) and tibMap (2131362586) are consecutive inline values.
   */
  public static final int tibBlink = 2131362585;

  public static final int tibMap = 2131362586;

  public static final int timezoneName = 2131362590;

  public static final int titleDividerNoCustom = 2131362592;

  public static final int titleLayout = 2131362593;

  public static final int title_membership = 2131362594;

  public static final int title_no_accessories = 2131362595;

  public static final int title_template = 2131362596;

  /**
   * top is 2131362601 and topPanel is 2131362604. topLeftTireIndicator (2131362602) and
   * topLeftWindowIndicator (2131362603) fill the gap from the static block.
   */
  public static final int top = 2131362601;

  public static final int topPanel = 2131362604;

  public static final int touch_outside = 2131362607;

  public static final int transition_current_scene = 2131362610;

  public static final int transition_layout_save = 2131362611;

  public static final int transition_position = 2131362612;

  public static final int transition_scene_layoutid_cache = 2131362613;

  public static final int transition_transform = 2131362614;

  /**
   * tvFuel (2131362619) and pvFuel (2131362413) are unrelated numbers despite the shared suffix,
   * so one cannot be derived from the other.
   */
  public static final int tvFuel = 2131362619;

  public static final int tvScoreChanged = 2131362622;

  public static final int tvSpeed = 2131362624;

  public static final int tvStatus = 2131362625;

  public static final int tvTemperature = 2131362626;

  /**
   * tvVoltage is 2131362628 and pvVoltage is 2131362414. As with the fuel pair, the prefixes
   * select different values.
   */
  public static final int tvVoltage = 2131362628;

  public static final int tv_subtitle = 2131362636;

  public static final int tv_tnc = 2131362642;

  public static final int txtDealer = 2131362646;

  public static final int txt_map = 2131362658;

  public static final int txt_message = 2131362659;

  public static final int txt_privacy_policy = 2131362662;

  public static final int txt_status = 2131362663;

  public static final int uniform = 2131362671;

  public static final int unlabeled = 2131362672;

  public static final int unpressed = 2131362673;

  public static final int up = 2131362674;

  public static final int useLogo = 2131362675;

  public static final int user_manager_icon = 2131362677;

  public static final int v_divider = 2131362678;

  public static final int v_header = 2131362679;

  /**
   * vgpDeviceState is 2131362683, in the middle of the static-block run vgpBrands (2131362681) to
   * vgpUserData (2131362688). It is the only vgp-prefixed field in that stretch that is a
   * compile-time constant.
   */
  public static final int vgpDeviceState = 2131362683;

  public static final int video = 2131362704;

  public static final int view_offset_helper = 2131362708;

  /**
   * vin_edit is 2131362711. vin (2131362710), vgp_vin (2131362703) and save_vin (2131362456) are
   * each different values.
   */
  public static final int vin_edit = 2131362711;

  public static final int visible = 2131362712;

  public static final int wide = 2131362717;

  public static final int width = 2131362718;

  public static final int withText = 2131362719;

  public static final int wrap = 2131362721;

  public static final int wrap_content = 2131362722;

  /**
   * The zxing_ fields run without gaps from 2131362725 to 2131362737 and hold the highest values
   * in the class.
   */
  public static final int zxing_back_button = 2131362725;

  public static final int zxing_barcode_scanner = 2131362726;

  public static final int zxing_barcode_surface = 2131362727;

  public static final int zxing_camera_closed = 2131362728;

  public static final int zxing_camera_error = 2131362729;

  public static final int zxing_decode = 2131362730;

  public static final int zxing_decode_failed = 2131362731;

  public static final int zxing_decode_succeeded = 2131362732;

  public static final int zxing_possible_result_points = 2131362733;

  public static final int zxing_preview_failed = 2131362734;

  public static final int zxing_prewiew_size_ready = 2131362735;

  public static final int zxing_status_view = 2131362736;

  /**
   * At 2131362737 this is the largest value declared, against ALT's 2131361792 at the bottom.
   * Every value stays below Integer.MAX_VALUE, 2147483647, so each is a positive int literal.
   */
  public static final int zxing_viewfinder_view = 2131362737;

  // Assigned in the static initializer below
  public static final int ActivityPhotoViewer_Gallery;

  /**
   * CarAttr_Name is a blank final, so its value 2131361796 is fetched from this class at run time
   * rather than copied into callers. Reading it from another class triggers initialization of
   * ViewIds and its static block.
   */
  public static final int CarAttr_Name;

  public static final int DataContainerTag;

  public static final int DialogDatePicker_Picker;

  public static final int DmBaseListDialog_List;

  public static final int DmBaseListDialog_TextNoItems;

  public static final int actionImage;

  /**
   * action_add (2131361811) cannot be a switch case label, because its value comes from the static
   * block. Code that must branch on it uses if-else comparisons instead.
   */
  public static final int action_add;

  public static final int action_call;

  public static final int action_callback;

  public static final int action_favorite;

  public static final int action_filter;

  public static final int action_filter_dealer;

  public static final int action_filters;

  public static final int action_history;

  public static final int action_info;

  public static final int action_like;

  public static final int action_rate;

  public static final int action_repair;

  public static final int action_requests;

  public static final int action_rescan;

  public static final int action_reset;

  public static final int action_save;

  public static final int action_search;

  public static final int action_send;

  public static final int action_share;

  public static final int action_switch_listing;

  public static final int activity_content;

  public static final int activity_root;

  public static final int add_image;

  public static final int additionalFields;

  public static final int addressesDivider;

  /**
   * appBar is the static-block member of the AppBar, appBar and appbar trio. It holds 2131361864.
   */
  public static final int appBar;

  public static final int appBarLayout;

  public static final int appFeedback;

  public static final int apply;

  public static final int attach;

  public static final int attach_file_view;

  public static final int bAccept;

  public static final int bChange;

  public static final int bDone;

  public static final int bOk;

  /**
   * b_connect (2131361878) is separate from connect (2131361988, inline) and carConnect
   * (2131361945).
   */
  public static final int b_connect;

  public static final int b_email;

  public static final int b_later;

  public static final int b_not_owner;

  public static final int b_prove_it;

  public static final int b_prove_ownership;

  public static final int b_switch_to_this_car;

  public static final int b_title;

  public static final int back_view;

  public static final int background;

  public static final int backspace;

  public static final int beginningOfTime;

  public static final int blocks;

  /**
   * The four bottom indicator fields get 2131361897, 2131361898, 2131361900 and 2131361901.
   * bottomMenu, 2131361899, sits between the left and right pairs, so the run is not unbroken.
   */
  public static final int bottomLeftTireIndicator;

  public static final int bottomLeftWindowIndicator;

  public static final int bottomMenu;

  public static final int bottomRightTireIndicator;

  public static final int bottomRightWindowIndicator;

  public static final int brand;

  public static final int brand_logo;

  public static final int brands;

  public static final int browse_dealers;

  public static final int btnCancel;

  public static final int btnDealer;

  public static final int btnScan;

  public static final int btn_action;

  public static final int btn_apply;

  public static final int btn_call;

  public static final int btn_cancel;

  public static final int btn_category;

  public static final int btn_chat;

  public static final int btn_check_plans;

  public static final int btn_continue;

  public static final int btn_email;

  public static final int btn_later;

  public static final int btn_membership;

  public static final int btn_nav;

  public static final int btn_ok;

  public static final int btn_period;

  public static final int btn_positive;

  public static final int btn_prove_it;

  public static final int btn_request;

  public static final int btn_support;

  public static final int btn_trips;

  public static final int btn_try;

  public static final int button;

  public static final int button_manage_users;

  public static final int button_ok;

  public static final int cancel_and_delete;

  public static final int cancel_button;

  public static final int carConnect;

  public static final int carPhotoCar;

  public static final int carThumbnail;

  public static final int car_image;

  public static final int categorize;

  public static final int category;

  public static final int center;

  public static final int centerGuideline;

  public static final int changeWeekDays;

  public static final int chat_btn;

  public static final int check_plans_container;

  public static final int checkbox;

  public static final int checkbox_view;

  public static final int city;

  public static final int code;

  public static final int codeRoundView;

  public static final int collapseTargetId;

  public static final int collapseView;

  public static final int colorView;

  public static final int commandType;

  public static final int comment;

  public static final int connected;

  public static final int container;

  public static final int content;

  public static final int content_root;

  public static final int controller;

  public static final int countItem;

  public static final int countText;

  public static final int country;

  public static final int customerSupport;

  public static final int daily_score;

  /**
   * dashboardCarIndicatorsExpanded (2131362008) and dashboardCarIndicatorsFixed (2131362009) are
   * consecutive, with dark (2131362007) just below and dataBinding (2131362010) just above.
   */
  public static final int dashboardCarIndicatorsExpanded;

  public static final int dashboardCarIndicatorsFixed;

  public static final int dataContainer;

  public static final int data_analysis_container;

  public static final int data_container;

  public static final int date;

  public static final int day_name;

  public static final int dealersList;

  public static final int dealersMap;

  public static final int dealers_count;

  public static final int delete;

  public static final int desc;

  public static final int desc_view;

  public static final int description;

  public static final int description_view;

  public static final int divider;

  public static final int dividerView1;

  public static final int dividerView2;

  public static final int dms_container;

  public static final int dots;

  public static final int drawer_layout;

  public static final int dropdown;

  public static final int duration;

  public static final int durationTitle;

  public static final int editText;

  public static final int edit_mileage;

  public static final int edit_text;

  public static final int empty;

  public static final int empty_text;

  public static final int engine;

  public static final int errorLayout;

  public static final int eula_content;

  public static final int eula_text;

  public static final int expandPlayer;

  /**
   * expandableLayout (2131362078) and expandable_layout (2131362079) differ only in spelling
   * style, yet they are two constants with two values.
   */
  public static final int expandableLayout;

  public static final int expandable_layout;

  public static final int expired_plans_btn;

  public static final int favorite_icon;

  public static final int fb_email;

  public static final int fb_email_trip_report_period;

  public static final int feature_list;

  public static final int file_attach;

  public static final int file_delete;

  public static final int file_error;

  public static final int file_name;

  public static final int file_size;

  public static final int files_container;

  public static final int fingerprint_icon;

  public static final int fingerprint_status;

  public static final int firstAddress;

  public static final int firstAddressLayout;

  public static final int firstAddressLoadingView;

  public static final int first_date_title;

  public static final int first_date_value;

  public static final int flag;

  public static final int footer;

  public static final int foreground_view;

  public static final int geofence;

  public static final int guideline;

  public static final int header;

  public static final int history_content;

  public static final int icon;

  public static final int icon_feature;

  public static final int icon_view;

  public static final int image;

  public static final int image_car;

  public static final int image_icon;

  public static final int image_view_no_accessories;

  public static final int img;

  public static final int imgCategory;

  public static final int imgIssue;

  public static final int imgStatus;

  /**
   * img_brand_1 to img_brand_3 get 2131362158 to 2131362160 in sequence.
   */
  public static final int img_brand_1;

  public static final int img_brand_2;

  public static final int img_brand_3;

  public static final int img_categorize;

  public static final int img_dealer;

  public static final int img_icon;

  public static final int img_photo;

  public static final int img_place;

  /**
   * img_rating_1 to img_rating_5 get the consecutive values 2131362169 to 2131362173. For example,
   * img_rating_1 + 3 equals img_rating_4.
   */
  public static final int img_rating_1;

  public static final int img_rating_2;

  public static final int img_rating_3;

  public static final int img_rating_4;

  public static final int img_rating_5;

  public static final int img_state;

  public static final int img_status;

  public static final int img_time;

  public static final int img_vehicle;

  public static final int indicator;

  public static final int info;

  public static final int infoLayout;

  public static final int infoPanel;

  public static final int info_list;

  public static final int input;

  public static final int inputLayout;

  public static final int inputLayoutLastName;

  public static final int inputLayoutName;

  public static final int issues;

  public static final int ivBody;

  public static final int ivCountryFlag;

  public static final int ivIcon;

  public static final int iv_alert;

  public static final int iv_brand;

  public static final int iv_car_image;

  public static final int iv_close;

  public static final int iv_icon;

  public static final int iv_info;

  public static final int iv_menu;

  /**
   * iv_step1 to iv_step3 are 2131362212 to 2131362214, and tv_step1 to tv_step3 are 2131362633 to
   * 2131362635. The two triplets do not line up with each other.
   */
  public static final int iv_step1;

  public static final int iv_step2;

  public static final int iv_step3;

  public static final int keyboard_button_background;

  public static final int keyboard_button_imageview;

  public static final int keyboard_button_textview;

  public static final int label;

  public static final int label_location;

  public static final int layout_button;

  public static final int layout_recommendations;

  public static final int layout_refresh;

  public static final int leftControl;

  public static final int leftDate;

  public static final int leftPanel;

  public static final int leftTime;

  public static final int likeCount;

  public static final int likeIcon;

  public static final int linearLayout;

  /**
   * list (2131362239) is one of several list names. list_view (2131362251), list_items
   * (2131362247) and list_item (2131362246, inline) each have their own value.
   */
  public static final int list;

  public static final int list_brands;

  public static final int list_cars;

  public static final int list_empty;

  public static final int list_history;

  public static final int list_items;

  public static final int list_messages;

  public static final int list_models;

  public static final int list_phones;

  public static final int list_view;

  public static final int ll_eula;

  public static final int loadingLayout;

  public static final int location_tracking_container;

  public static final int logo;

  public static final int map;

  public static final int mapPicture;

  public static final int map_frame;

  public static final int mark_read;

  public static final int maxYear;

  public static final int membership_container;

  public static final int membership_item;

  public static final int mileage;

  public static final int mileageTitle;

  public static final int mileage_seek;

  public static final int minYear;

  public static final int model;

  public static final int model_car;

  public static final int mute;

  public static final int name;

  public static final int name_feature;

  public static final int name_plan;

  /**
   * The eleven nav_ fields, nav_dashboard to nav_view, are assigned the unbroken run 2131362310 to
   * 2131362320. Because they are blank finals, a menu handler has to compare against them with
   * if-else rather than switch.
   */
  public static final int nav_dashboard;

  public static final int nav_dealers;

  public static final int nav_discover;

  public static final int nav_help_and_support;

  public static final int nav_history;

  public static final int nav_inbox;

  public static final int nav_privacy;

  public static final int nav_rcc;

  public static final int nav_services;

  public static final int nav_settings;

  public static final int nav_view;

  public static final int newPhone;

  public static final int ok_btn;

  public static final int oldFirmwareError;

  public static final int oldPhone;

  public static final int overlay;

  /**
   * pagerIndicator (2131362341), pager_indicator (2131362342) and pager_indicator_container
   * (2131362343) are three consecutive, separate constants.
   */
  public static final int pagerIndicator;

  public static final int pager_indicator;

  public static final int pager_indicator_container;

  public static final int pause;

  public static final int pickerView;

  public static final int pin;

  public static final int pinCodeKeyboard;

  public static final int pinInput;

  public static final int pinToolbar;

  /**
   * pin_code_button_0 is 2131362359 and pin_code_button_1 is 2131362360. From button 2 onward the
   * values are shifted by one, because inline pin_code_button_10 takes 2131362361.
   */
  public static final int pin_code_button_0;

  public static final int pin_code_button_1;

  public static final int pin_code_button_2;

  public static final int pin_code_button_3;

  public static final int pin_code_button_4;

  public static final int pin_code_button_5;

  public static final int pin_code_button_6;

  public static final int pin_code_button_7;

  public static final int pin_code_button_8;

  public static final int pin_code_button_9;

  public static final int pin_code_button_special;

  public static final int placeIcon;

  public static final int place_view;

  public static final int plateNumber;

  public static final int player;

  public static final int pnlDealer;

  public static final int pnl_empty;

  public static final int prg_loading;

  public static final int price;

  public static final int price_seek;

  public static final int price_title;

  public static final int price_value;

  public static final int price_view;

  public static final int progress;

  /**
   * progressBar (2131362396), progress_bar (2131362397) and progressbar (2131362404) are three
   * spellings with three different values.
   */
  public static final int progressBar;

  public static final int progress_bar;

  public static final int progress_engineoff;

  public static final int progress_online;

  public static final int progress_ready;

  public static final int progress_view;

  public static final int progressbar;

  public static final int prolongation_plans_btn;

  public static final int proofOfOwnership;

  public static final int proof_of_ownership;

  public static final int proof_of_ownership_view;

  public static final int punchTitle;

  public static final int punch_sensor_container;

  /**
   * rating_bar_star1 to rating_bar_star5 are 2131362416 to 2131362420, so rating_bar_star1 + 4 is
   * rating_bar_star5.
   */
  public static final int rating_bar_star1;

  public static final int rating_bar_star2;

  public static final int rating_bar_star3;

  public static final int rating_bar_star4;

  public static final int rating_bar_star5;

  public static final int rating_view;

  public static final int rbSelected;

  public static final int reasonImage;

  /**
   * recyclerView is 2131362424 and recycler_view is 2131362425. Both are blank finals, and each
   * spelling selects its own view.
   */
  public static final int recyclerView;

  public static final int recycler_view;

  public static final int regNumber;

  public static final int repeat;

  public static final int repeatBackspace;

  public static final int repeatCodeRoundView;

  public static final int repeatLayout;

  public static final int repeat_btn;

  public static final int retry;

  public static final int retryButton;

  public static final int rightControl;

  public static final int rightDate;

  public static final int rightPanel;

  public static final int rightTime;

  public static final int root;

  public static final int round_container;

  public static final int rvNscList;

  public static final int rv_consents;

  public static final int rv_items;

  public static final int rv_work_days;

  public static final int s_email_trip_report_active;

  public static final int scoreDiffLayout;

  public static final int score_view;

  public static final int secondAddress;

  public static final int secondAddressLayout;

  public static final int secondAddressLoadingView;

  public static final int second_date_title;

  public static final int second_date_value;

  public static final int sectionContainer;

  public static final int seekprice_view;

  public static final int selBrandsFilter;

  public static final int selServicesFilter;

  public static final int service_img;

  public static final int service_title;

  public static final int setting_location_tracking;

  public static final int setting_valet_mode;

  public static final int settings;

  public static final int settingsContainer;

  public static final int settingsEula;

  public static final int settingsFaq;

  public static final int settingsPrivacyPolicy;

  public static final int share;

  public static final int share_name_container;

  public static final int shimmerLayout;

  public static final int showMore;

  public static final int skip;

  public static final int smsInput;

  public static final int space_bottom;

  public static final int speedLimit;

  public static final int speedTitle;

  public static final int speed_limit_container;

  public static final int startEndPointsView;

  public static final int start_btn;

  public static final int state;

  public static final int state_car;

  public static final int status;

  public static final int status_engineoff_view;

  public static final int status_feature;

  public static final int status_membership;

  public static final int status_online_view;

  /**
   * subTitle (2131362545) and subtitle (2131362548) differ only in case. txtSubtitle,
   * txt_subtitle, tv_subtitle and subtitle_view are further separate values.
   */
  public static final int subTitle;

  public static final int subtitle;

  public static final int subtitle_view;

  public static final int sunroofWindowIndicator;

  public static final int sw_consent_enabled;

  public static final int swipeLayout;

  public static final int swipeRefreshLayout;

  public static final int switch_enable;

  public static final int switch_view;

  public static final int tablayout;

  public static final int tempTitle;

  public static final int text;

  public static final int textViewModels;

  public static final int text_input_layout;

  public static final int text_title;

  public static final int thumbnail;

  public static final int time;

  public static final int timeLeft;

  public static final int time_work_view;

  /**
   * title is 2131362591, distinct from title_view (2131362597), txt_title (2131362666), tv_title
   * (2131362641), text_title (2131362580) and txtTitle (2131362648).
   */
  public static final int title;

  public static final int title_view;

  public static final int toggle;

  public static final int toolbar;

  public static final int toolbar_container;

  public static final int topLeftTireIndicator;

  public static final int topLeftWindowIndicator;

  public static final int topRightTireIndicator;

  public static final int topRightWindowIndicator;

  public static final int towingAlert;

  public static final int towing_container;

  public static final int transmission;

  public static final int trunkWindowIndicator;

  public static final int tryAgain;

  public static final int tvCountryName;

  public static final int tvPhoneChangedSubtitle;

  public static final int tvPhoneChangedTitle;

  public static final int tvScorePeriod;

  public static final int tvText;

  public static final int tv_car_name;

  public static final int tv_car_state;

  public static final int tv_description;

  public static final int tv_eula;

  public static final int tv_step1;

  public static final int tv_step2;

  public static final int tv_step3;

  /**
   * tv_text_1 to tv_text_4 are consecutive, 2131362637 to 2131362640.
   */
  public static final int tv_text_1;

  public static final int tv_text_2;

  public static final int tv_text_3;

  public static final int tv_text_4;

  public static final int tv_title;

  public static final int tv_users_count;

  public static final int tv_utc_shift;

  public static final int tv_value;

  public static final int txtSubtitle;

  public static final int txtTitle;

  public static final int txt_address;

  public static final int txt_categorize;

  public static final int txt_comment;

  public static final int txt_connecting_description;

  public static final int txt_connecting_title;

  public static final int txt_date;

  public static final int txt_description;

  public static final int txt_distance;

  public static final int txt_eula;

  public static final int txt_name;

  public static final int txt_position;

  public static final int txt_subtitle;

  public static final int txt_time;

  public static final int txt_title;

  public static final int txt_toc;

  public static final int txt_value;

  public static final int type;

  public static final int type_view;

  public static final int user_image;

  public static final int value;

  public static final int vgpBrands;

  public static final int vgpContent;

  public static final int vgpPhoneChange;

  public static final int vgpRouteShare;

  public static final int vgpSelectDealer;

  public static final int vgpServices;

  public static final int vgpUserData;

  public static final int vgp_connect_telematics;

  /**
   * The underscore vgp_ fields, vgp_connect_telematics to vgp_vin, take the unbroken run
   * 2131362689 to 2131362703.
   */
  public static final int vgp_edit_car;

  public static final int vgp_email_trip_report_active;

  public static final int vgp_engine;

  public static final int vgp_manage_car_users;

  public static final int vgp_mileage;

  public static final int vgp_my_cars;

  public static final int vgp_owner_manual;

  public static final int vgp_plate_number;

  public static final int vgp_prove_ownership;

  public static final int vgp_remove_car;

  public static final int vgp_start_date;

  public static final int vgp_switch_car;

  public static final int vgp_transmission;

  public static final int vgp_vin;

  public static final int videoFullscreen;

  public static final int videoLayout;

  /**
   * viewPager is 2131362707 and viewpager is 2131362709. Between them is view_offset_helper
   * (2131362708, inline).
   */
  public static final int viewPager;

  public static final int viewpager;

  public static final int vin;

  /**
   * webView (2131362713) and web_view (2131362714) are separate constants, like the other
   * camel-case and underscore pairs.
   */
  public static final int webView;

  public static final int web_view;

  public static final int weekDays;

  public static final int week_view;

  public static final int work_hours;

  public static final int year;

  /**
   * zone_control_container, at 2131362724, holds the highest value among the blank finals. The
   * inline zxing_ run follows directly from 2131362725.
   */
  public static final int zone_control_container;

  static {
    // Runs once, when the JVM initializes ViewIds. Statements execute top to bottom, and each
    // blank final receives its single assignment here. Reading an inline constant such as ALT from
    // another class does not trigger this block, because the value is already copied into the
    // caller.
    ActivityPhotoViewer_Gallery = 2131361793;
    CarAttr_Name = 2131361796;
    DataContainerTag = 2131361797;
    DialogDatePicker_Picker = 2131361798;
    DmBaseListDialog_List = 2131361799;
    DmBaseListDialog_TextNoItems = 2131361800;
    actionImage = 2131361810;
    action_add = 2131361811;
    action_call = 2131361819;
    action_callback = 2131361820;
    action_favorite = 2131361825;
    action_filter = 2131361826;
    action_filter_dealer = 2131361827;
    action_filters = 2131361828;
    action_history = 2131361829;
    action_info = 2131361831;
    action_like = 2131361832;
    action_rate = 2131361839;
    action_repair = 2131361840;
    action_requests = 2131361841;
    action_rescan = 2131361842;
    action_reset = 2131361843;
    action_save = 2131361844;
    action_search = 2131361845;
    action_send = 2131361846;
    action_share = 2131361847;
    action_switch_listing = 2131361848;
    activity_content = 2131361852;
    activity_root = 2131361853;
    add_image = 2131361855;
    additionalFields = 2131361856;
    addressesDivider = 2131361857;
    appBar = 2131361864;
    appBarLayout = 2131361865;
    appFeedback = 2131361866;
    apply = 2131361868;
    attach = 2131361870;
    attach_file_view = 2131361871;
    bAccept = 2131361874;
    bChange = 2131361875;
    bDone = 2131361876;
    bOk = 2131361877;
    b_connect = 2131361878;
    b_email = 2131361879;
    b_later = 2131361880;
    b_not_owner = 2131361881;
    b_prove_it = 2131361882;
    b_prove_ownership = 2131361883;
    b_switch_to_this_car = 2131361884;
    b_title = 2131361885;
    back_view = 2131361886;
    background = 2131361887;
    backspace = 2131361888;
    beginningOfTime = 2131361892;
    blocks = 2131361894;
    bottomLeftTireIndicator = 2131361897;
    bottomLeftWindowIndicator = 2131361898;
    bottomMenu = 2131361899;
    bottomRightTireIndicator = 2131361900;
    bottomRightWindowIndicator = 2131361901;
    brand = 2131361904;
    brand_logo = 2131361905;
    brands = 2131361906;
    browse_dealers = 2131361908;
    btnCancel = 2131361909;
    btnDealer = 2131361910;
    btnScan = 2131361911;
    btn_action = 2131361912;
    btn_apply = 2131361913;
    btn_call = 2131361914;
    btn_cancel = 2131361915;
    btn_category = 2131361916;
    btn_chat = 2131361917;
    btn_check_plans = 2131361918;
    btn_continue = 2131361919;
    btn_email = 2131361920;
    btn_later = 2131361922;
    btn_membership = 2131361923;
    btn_nav = 2131361924;
    btn_ok = 2131361926;
    btn_period = 2131361927;
    btn_positive = 2131361928;
    btn_prove_it = 2131361929;
    btn_request = 2131361930;
    btn_support = 2131361932;
    btn_trips = 2131361933;
    btn_try = 2131361934;
    button = 2131361936;
    button_manage_users = 2131361938;
    button_ok = 2131361939;
    cancel_and_delete = 2131361942;
    cancel_button = 2131361943;
    carConnect = 2131361945;
    carPhotoCar = 2131361946;
    carThumbnail = 2131361948;
    car_image = 2131361950;
    categorize = 2131361953;
    category = 2131361954;
    center = 2131361955;
    centerGuideline = 2131361957;
    changeWeekDays = 2131361963;
    chat_btn = 2131361964;
    check_plans_container = 2131361966;
    checkbox = 2131361969;
    checkbox_view = 2131361970;
    city = 2131361973;
    code = 2131361977;
    codeRoundView = 2131361978;
    collapseTargetId = 2131361980;
    collapseView = 2131361981;
    colorView = 2131361984;
    commandType = 2131361985;
    comment = 2131361986;
    connected = 2131361989;
    container = 2131361990;
    content = 2131361991;
    content_root = 2131361994;
    controller = 2131361995;
    countItem = 2131361999;
    countText = 2131362000;
    country = 2131362001;
    customerSupport = 2131362005;
    daily_score = 2131362006;
    dashboardCarIndicatorsExpanded = 2131362008;
    dashboardCarIndicatorsFixed = 2131362009;
    dataContainer = 2131362011;
    data_analysis_container = 2131362013;
    data_container = 2131362014;
    date = 2131362015;
    day_name = 2131362016;
    dealersList = 2131362017;
    dealersMap = 2131362018;
    dealers_count = 2131362019;
    delete = 2131362023;
    desc = 2131362025;
    desc_view = 2131362026;
    description = 2131362027;
    description_view = 2131362028;
    divider = 2131362039;
    dividerView1 = 2131362040;
    dividerView2 = 2131362041;
    dms_container = 2131362045;
    dots = 2131362046;
    drawer_layout = 2131362048;
    dropdown = 2131362049;
    duration = 2131362050;
    durationTitle = 2131362051;
    editText = 2131362053;
    edit_mileage = 2131362058;
    edit_text = 2131362061;
    empty = 2131362062;
    empty_text = 2131362064;
    engine = 2131362067;
    errorLayout = 2131362071;
    eula_content = 2131362073;
    eula_text = 2131362074;
    expandPlayer = 2131362076;
    expandableLayout = 2131362078;
    expandable_layout = 2131362079;
    expired_plans_btn = 2131362081;
    favorite_icon = 2131362083;
    fb_email = 2131362084;
    fb_email_trip_report_period = 2131362085;
    feature_list = 2131362086;
    file_attach = 2131362087;
    file_delete = 2131362088;
    file_error = 2131362089;
    file_name = 2131362090;
    file_size = 2131362091;
    files_container = 2131362092;
    fingerprint_icon = 2131362099;
    fingerprint_status = 2131362100;
    firstAddress = 2131362101;
    firstAddressLayout = 2131362102;
    firstAddressLoadingView = 2131362103;
    first_date_title = 2131362104;
    first_date_value = 2131362105;
    flag = 2131362109;
    footer = 2131362110;
    foreground_view = 2131362112;
    geofence = 2131362117;
    guideline = 2131362124;
    header = 2131362130;
    history_content = 2131362137;
    icon = 2131362141;
    icon_feature = 2131362142;
    icon_view = 2131362146;
    image = 2131362148;
    image_car = 2131362150;
    image_icon = 2131362151;
    image_view_no_accessories = 2131362152;
    img = 2131362153;
    imgCategory = 2131362154;
    imgIssue = 2131362156;
    imgStatus = 2131362157;
    img_brand_1 = 2131362158;
    img_brand_2 = 2131362159;
    img_brand_3 = 2131362160;
    img_categorize = 2131362161;
    img_dealer = 2131362162;
    img_icon = 2131362163;
    img_photo = 2131362166;
    img_place = 2131362167;
    img_rating_1 = 2131362169;
    img_rating_2 = 2131362170;
    img_rating_3 = 2131362171;
    img_rating_4 = 2131362172;
    img_rating_5 = 2131362173;
    img_state = 2131362174;
    img_status = 2131362175;
    img_time = 2131362177;
    img_vehicle = 2131362178;
    indicator = 2131362180;
    info = 2131362181;
    infoLayout = 2131362182;
    infoPanel = 2131362183;
    info_list = 2131362184;
    input = 2131362187;
    inputLayout = 2131362188;
    inputLayoutLastName = 2131362189;
    inputLayoutName = 2131362190;
    issues = 2131362193;
    ivBody = 2131362196;
    ivCountryFlag = 2131362198;
    ivIcon = 2131362199;
    iv_alert = 2131362204;
    iv_brand = 2131362205;
    iv_car_image = 2131362207;
    iv_close = 2131362208;
    iv_icon = 2131362209;
    iv_info = 2131362210;
    iv_menu = 2131362211;
    iv_step1 = 2131362212;
    iv_step2 = 2131362213;
    iv_step3 = 2131362214;
    keyboard_button_background = 2131362216;
    keyboard_button_imageview = 2131362217;
    keyboard_button_textview = 2131362218;
    label = 2131362219;
    label_location = 2131362220;
    layout_button = 2131362225;
    layout_recommendations = 2131362226;
    layout_refresh = 2131362227;
    leftControl = 2131362229;
    leftDate = 2131362230;
    leftPanel = 2131362231;
    leftTime = 2131362232;
    likeCount = 2131362234;
    likeIcon = 2131362235;
    linearLayout = 2131362238;
    list = 2131362239;
    list_brands = 2131362241;
    list_cars = 2131362242;
    list_empty = 2131362244;
    list_history = 2131362245;
    list_items = 2131362247;
    list_messages = 2131362248;
    list_models = 2131362249;
    list_phones = 2131362250;
    list_view = 2131362251;
    ll_eula = 2131362252;
    loadingLayout = 2131362254;
    location_tracking_container = 2131362257;
    logo = 2131362258;
    map = 2131362261;
    mapPicture = 2131362262;
    map_frame = 2131362263;
    mark_read = 2131362264;
    maxYear = 2131362267;
    membership_container = 2131362285;
    membership_item = 2131362286;
    mileage = 2131362290;
    mileageTitle = 2131362291;
    mileage_seek = 2131362292;
    minYear = 2131362293;
    model = 2131362295;
    model_car = 2131362296;
    mute = 2131362300;
    name = 2131362306;
    name_feature = 2131362308;
    name_plan = 2131362309;
    nav_dashboard = 2131362310;
    nav_dealers = 2131362311;
    nav_discover = 2131362312;
    nav_help_and_support = 2131362313;
    nav_history = 2131362314;
    nav_inbox = 2131362315;
    nav_privacy = 2131362316;
    nav_rcc = 2131362317;
    nav_services = 2131362318;
    nav_settings = 2131362319;
    nav_view = 2131362320;
    newPhone = 2131362324;
    ok_btn = 2131362331;
    oldFirmwareError = 2131362332;
    oldPhone = 2131362333;
    overlay = 2131362338;
    pagerIndicator = 2131362341;
    pager_indicator = 2131362342;
    pager_indicator_container = 2131362343;
    pause = 2131362348;
    pickerView = 2131362352;
    pin = 2131362353;
    pinCodeKeyboard = 2131362354;
    pinInput = 2131362356;
    pinToolbar = 2131362358;
    // Here pin_code_button_1 is assigned 2131362360 and pin_code_button_2 is assigned 2131362362.
    // The value 2131362361 is skipped because it belongs to inline pin_code_button_10.
    pin_code_button_0 = 2131362359;
    pin_code_button_1 = 2131362360;
    pin_code_button_2 = 2131362362;
    pin_code_button_3 = 2131362363;
    pin_code_button_4 = 2131362364;
    pin_code_button_5 = 2131362365;
    pin_code_button_6 = 2131362366;
    pin_code_button_7 = 2131362367;
    pin_code_button_8 = 2131362368;
    pin_code_button_9 = 2131362369;
    pin_code_button_special = 2131362370;
    placeIcon = 2131362378;
    place_view = 2131362379;
    plateNumber = 2131362380;
    player = 2131362381;
    pnlDealer = 2131362382;
    pnl_empty = 2131362383;
    prg_loading = 2131362388;
    price = 2131362389;
    price_seek = 2131362390;
    price_title = 2131362391;
    price_value = 2131362392;
    price_view = 2131362393;
    progress = 2131362395;
    progressBar = 2131362396;
    progress_bar = 2131362397;
    progress_engineoff = 2131362399;
    progress_online = 2131362401;
    progress_ready = 2131362402;
    progress_view = 2131362403;
    progressbar = 2131362404;
    prolongation_plans_btn = 2131362405;
    proofOfOwnership = 2131362406;
    proof_of_ownership = 2131362407;
    proof_of_ownership_view = 2131362408;
    punchTitle = 2131362411;
    punch_sensor_container = 2131362412;
    // The five star fields are assigned the consecutive values 2131362416 to 2131362420, just
    // before rating_view at 2131362421.
    rating_bar_star1 = 2131362416;
    rating_bar_star2 = 2131362417;
    rating_bar_star3 = 2131362418;
    rating_bar_star4 = 2131362419;
    rating_bar_star5 = 2131362420;
    rating_view = 2131362421;
    rbSelected = 2131362422;
    reasonImage = 2131362423;
    recyclerView = 2131362424;
    recycler_view = 2131362425;
    regNumber = 2131362426;
    repeat = 2131362428;
    repeatBackspace = 2131362429;
    repeatCodeRoundView = 2131362430;
    repeatLayout = 2131362431;
    repeat_btn = 2131362433;
    retry = 2131362435;
    retryButton = 2131362436;
    rightControl = 2131362438;
    rightDate = 2131362439;
    rightPanel = 2131362440;
    rightTime = 2131362441;
    root = 2131362445;
    round_container = 2131362446;
    rvNscList = 2131362448;
    rv_consents = 2131362449;
    rv_items = 2131362450;
    rv_work_days = 2131362451;
    s_email_trip_report_active = 2131362452;
    scoreDiffLayout = 2131362457;
    score_view = 2131362459;
    secondAddress = 2131362476;
    secondAddressLayout = 2131362477;
    secondAddressLoadingView = 2131362478;
    second_date_title = 2131362479;
    second_date_value = 2131362480;
    // This is the assignment for second_name, whose declaration sits among the inline fields.
    // Removing this line leaves a blank final unassigned, which is a compile error.
    second_name = 2131362481;
    sectionContainer = 2131362482;
    seekprice_view = 2131362483;
    selBrandsFilter = 2131362484;
    selServicesFilter = 2131362485;
    service_img = 2131362489;
    service_title = 2131362490;
    setting_location_tracking = 2131362491;
    setting_valet_mode = 2131362492;
    settings = 2131362493;
    settingsContainer = 2131362494;
    settingsEula = 2131362495;
    settingsFaq = 2131362496;
    settingsPrivacyPolicy = 2131362497;
    share = 2131362498;
    share_name_container = 2131362500;
    shimmerLayout = 2131362501;
    showMore = 2131362505;
    skip = 2131362507;
    smsInput = 2131362510;
    space_bottom = 2131362515;
    speedLimit = 2131362521;
    speedTitle = 2131362522;
    speed_limit_container = 2131362523;
    startEndPointsView = 2131362533;
    start_btn = 2131362534;
    state = 2131362535;
    state_car = 2131362536;
    status = 2131362537;
    status_engineoff_view = 2131362539;
    status_feature = 2131362540;
    status_membership = 2131362541;
    status_online_view = 2131362542;
    subTitle = 2131362545;
    subtitle = 2131362548;
    subtitle_view = 2131362550;
    sunroofWindowIndicator = 2131362551;
    sw_consent_enabled = 2131362553;
    swipeLayout = 2131362554;
    swipeRefreshLayout = 2131362555;
    switch_enable = 2131362556;
    switch_view = 2131362559;
    tablayout = 2131362561;
    tempTitle = 2131362568;
    text = 2131362570;
    textViewModels = 2131362575;
    text_input_layout = 2131362578;
    text_title = 2131362580;
    thumbnail = 2131362584;
    time = 2131362587;
    timeLeft = 2131362588;
    time_work_view = 2131362589;
    title = 2131362591;
    title_view = 2131362597;
    toggle = 2131362598;
    toolbar = 2131362599;
    toolbar_container = 2131362600;
    topLeftTireIndicator = 2131362602;
    topLeftWindowIndicator = 2131362603;
    topRightTireIndicator = 2131362605;
    topRightWindowIndicator = 2131362606;
    towingAlert = 2131362608;
    towing_container = 2131362609;
    transmission = 2131362615;
    trunkWindowIndicator = 2131362616;
    tryAgain = 2131362617;
    tvCountryName = 2131362618;
    tvPhoneChangedSubtitle = 2131362620;
    tvPhoneChangedTitle = 2131362621;
    tvScorePeriod = 2131362623;
    tvText = 2131362627;
    tv_car_name = 2131362629;
    tv_car_state = 2131362630;
    tv_description = 2131362631;
    tv_eula = 2131362632;
    tv_step1 = 2131362633;
    tv_step2 = 2131362634;
    tv_step3 = 2131362635;
    tv_text_1 = 2131362637;
    tv_text_2 = 2131362638;
    tv_text_3 = 2131362639;
    tv_text_4 = 2131362640;
    tv_title = 2131362641;
    tv_users_count = 2131362643;
    tv_utc_shift = 2131362644;
    tv_value = 2131362645;
    txtSubtitle = 2131362647;
    txtTitle = 2131362648;
    txt_address = 2131362649;
    txt_categorize = 2131362650;
    txt_comment = 2131362651;
    txt_connecting_description = 2131362652;
    txt_connecting_title = 2131362653;
    txt_date = 2131362654;
    txt_description = 2131362655;
    txt_distance = 2131362656;
    txt_eula = 2131362657;
    txt_name = 2131362660;
    txt_position = 2131362661;
    txt_subtitle = 2131362664;
    txt_time = 2131362665;
    txt_title = 2131362666;
    txt_toc = 2131362667;
    txt_value = 2131362668;
    type = 2131362669;
    type_view = 2131362670;
    user_image = 2131362676;
    value = 2131362680;
    vgpBrands = 2131362681;
    vgpContent = 2131362682;
    vgpPhoneChange = 2131362684;
    vgpRouteShare = 2131362685;
    vgpSelectDealer = 2131362686;
    vgpServices = 2131362687;
    vgpUserData = 2131362688;
    vgp_connect_telematics = 2131362689;
    vgp_edit_car = 2131362690;
    vgp_email_trip_report_active = 2131362691;
    vgp_engine = 2131362692;
    vgp_manage_car_users = 2131362693;
    vgp_mileage = 2131362694;
    vgp_my_cars = 2131362695;
    vgp_owner_manual = 2131362696;
    vgp_plate_number = 2131362697;
    vgp_prove_ownership = 2131362698;
    vgp_remove_car = 2131362699;
    vgp_start_date = 2131362700;
    vgp_switch_car = 2131362701;
    vgp_transmission = 2131362702;
    vgp_vin = 2131362703;
    videoFullscreen = 2131362705;
    videoLayout = 2131362706;
    viewPager = 2131362707;
    viewpager = 2131362709;
    vin = 2131362710;
    webView = 2131362713;
    web_view = 2131362714;
    weekDays = 2131362715;
    week_view = 2131362716;
    work_hours = 2131362720;
    year = 2131362723;
    // This is the last assignment and the highest static-block value, 2131362724. Once the block
    // ends, every blank final has its value and the class is fully initialized.
    zone_control_container = 2131362724;
  }
}
