/*
 * Exposes, for each custom attribute group, an int[] field and one int field per attribute, each
 * assigned from the field of the same name in app.R.styleable. The array field holds the same
 * array object as its source, not a copy, so both names see the same elements. Each int is a
 * position in its own group's array, named Group_attribute, so ProgressView_dotColor is the
 * position of dotColor in ProgressView. Dropping or renaming an attribute removes its source
 * field, and this class then no longer compiles.
 */
package app.resources;

/**
 * Styleable attribute arrays of the custom views and the index of each attribute in its array.
 * They are the R.styleable entries that aapt makes from res/values/attrs.xml.
 */
public final class StyleRes {

  /**
   * Three indices belong to this array (direction, padding and text), and they have no meaning for
   * any other group's array.
   */
  public static final int[] DashboardCarIndicatorView = app.R.styleable.DashboardCarIndicatorView;

  /**
   * If the source field is a constant variable, this int is one too and can label a switch case;
   * otherwise it is read when StyleRes initializes and cannot be used as a case label.
   */
  public static final int DashboardCarIndicatorView_dashboardCarIndicatorDirection = app.R.styleable.DashboardCarIndicatorView_dashboardCarIndicatorDirection;

  public static final int DashboardCarIndicatorView_dashboardCarIndicatorPadding = app.R.styleable.DashboardCarIndicatorView_dashboardCarIndicatorPadding;

  public static final int DashboardCarIndicatorView_dashboardCarIndicatorText = app.R.styleable.DashboardCarIndicatorView_dashboardCarIndicatorText;

  /**
   * DataContainer offers a Layout and a View attribute for each of four states (blank, empty,
   * error and loading), eight indices in all.
   */
  public static final int[] DataContainer = app.R.styleable.DataContainer;

  public static final int DataContainer_dc_blankLayout = app.R.styleable.DataContainer_dc_blankLayout;

  public static final int DataContainer_dc_blankView = app.R.styleable.DataContainer_dc_blankView;

  public static final int DataContainer_dc_emptyLayout = app.R.styleable.DataContainer_dc_emptyLayout;

  public static final int DataContainer_dc_emptyView = app.R.styleable.DataContainer_dc_emptyView;

  public static final int DataContainer_dc_errorLayout = app.R.styleable.DataContainer_dc_errorLayout;

  public static final int DataContainer_dc_errorView = app.R.styleable.DataContainer_dc_errorView;

  public static final int DataContainer_dc_loadingLayout = app.R.styleable.DataContainer_dc_loadingLayout;

  public static final int DataContainer_dc_loadingView = app.R.styleable.DataContainer_dc_loadingView;

  /**
   * There are ten ExpandableView indices. The ev_ prefix is part of each attribute name and so of
   * each field name.
   */
  public static final int[] ExpandableView = app.R.styleable.ExpandableView;

  public static final int ExpandableView_ev_animation_duration = app.R.styleable.ExpandableView_ev_animation_duration;

  public static final int ExpandableView_ev_description = app.R.styleable.ExpandableView_ev_description;

  public static final int ExpandableView_ev_expanded = app.R.styleable.ExpandableView_ev_expanded;

  public static final int ExpandableView_ev_gravity_title = app.R.styleable.ExpandableView_ev_gravity_title;

  public static final int ExpandableView_ev_height = app.R.styleable.ExpandableView_ev_height;

  public static final int ExpandableView_ev_icon_drawable = app.R.styleable.ExpandableView_ev_icon_drawable;

  public static final int ExpandableView_ev_title = app.R.styleable.ExpandableView_ev_title;

  public static final int ExpandableView_ev_toggle_background = app.R.styleable.ExpandableView_ev_toggle_background;

  public static final int ExpandableView_ev_toggle_drawable = app.R.styleable.ExpandableView_ev_toggle_drawable;

  public static final int ExpandableView_ev_toggle_type = app.R.styleable.ExpandableView_ev_toggle_type;

  /**
   * FilterButton has six fb_ indices. fb_titleDrawable and fb_titleDrawableTint are separate
   * attributes with separate positions.
   */
  public static final int[] FilterButton = app.R.styleable.FilterButton;

  public static final int FilterButton_fb_descriptionText = app.R.styleable.FilterButton_fb_descriptionText;

  public static final int FilterButton_fb_titleDrawable = app.R.styleable.FilterButton_fb_titleDrawable;

  public static final int FilterButton_fb_titleDrawableTint = app.R.styleable.FilterButton_fb_titleDrawableTint;

  public static final int FilterButton_fb_titleText = app.R.styleable.FilterButton_fb_titleText;

  public static final int FilterButton_fb_valueText = app.R.styleable.FilterButton_fb_valueText;

  public static final int FilterButton_fb_valueTextSize = app.R.styleable.FilterButton_fb_valueTextSize;

  /**
   * HorizontalDayPickerView has twelve HDP_ indices. Same-named pairs such as HDP_textSizeDay and
   * VDP_textSizeDay still index different arrays.
   */
  public static final int[] HorizontalDayPickerView = app.R.styleable.HorizontalDayPickerView;

  public static final int HorizontalDayPickerView_HDP_calendarHeight = app.R.styleable.HorizontalDayPickerView_HDP_calendarHeight;

  public static final int HorizontalDayPickerView_HDP_colorCurrentDay = app.R.styleable.HorizontalDayPickerView_HDP_colorCurrentDay;

  public static final int HorizontalDayPickerView_HDP_colorDayName = app.R.styleable.HorizontalDayPickerView_HDP_colorDayName;

  public static final int HorizontalDayPickerView_HDP_colorDisableDay = app.R.styleable.HorizontalDayPickerView_HDP_colorDisableDay;

  public static final int HorizontalDayPickerView_HDP_colorNormalDay = app.R.styleable.HorizontalDayPickerView_HDP_colorNormalDay;

  public static final int HorizontalDayPickerView_HDP_colorSelectedDayBackground = app.R.styleable.HorizontalDayPickerView_HDP_colorSelectedDayBackground;

  public static final int HorizontalDayPickerView_HDP_currentDaySelected = app.R.styleable.HorizontalDayPickerView_HDP_currentDaySelected;

  /**
   * HDP_day_width has no VDP_ twin among VerticalDayPickerView's fields.
   */
  public static final int HorizontalDayPickerView_HDP_day_width = app.R.styleable.HorizontalDayPickerView_HDP_day_width;

  public static final int HorizontalDayPickerView_HDP_headerMonthHeight = app.R.styleable.HorizontalDayPickerView_HDP_headerMonthHeight;

  public static final int HorizontalDayPickerView_HDP_selectedDayRadius = app.R.styleable.HorizontalDayPickerView_HDP_selectedDayRadius;

  public static final int HorizontalDayPickerView_HDP_textSizeDay = app.R.styleable.HorizontalDayPickerView_HDP_textSizeDay;

  public static final int HorizontalDayPickerView_HDP_textSizeDayName = app.R.styleable.HorizontalDayPickerView_HDP_textSizeDayName;

  /**
   * KeyboardButtonView's five indices all carry the lp_keyboard_button_ prefix as part of the
   * attribute name.
   */
  public static final int[] KeyboardButtonView = app.R.styleable.KeyboardButtonView;

  public static final int KeyboardButtonView_lp_keyboard_button_image = app.R.styleable.KeyboardButtonView_lp_keyboard_button_image;

  public static final int KeyboardButtonView_lp_keyboard_button_image_height = app.R.styleable.KeyboardButtonView_lp_keyboard_button_image_height;

  public static final int KeyboardButtonView_lp_keyboard_button_image_tint = app.R.styleable.KeyboardButtonView_lp_keyboard_button_image_tint;

  /**
   * The image width and the image height are separate attributes, each with its own position.
   */
  public static final int KeyboardButtonView_lp_keyboard_button_image_width = app.R.styleable.KeyboardButtonView_lp_keyboard_button_image_width;

  public static final int KeyboardButtonView_lp_keyboard_button_text = app.R.styleable.KeyboardButtonView_lp_keyboard_button_text;

  /**
   * ProgressView's nine attribute names have no group prefix, so each field name is just
   * ProgressView_ plus the attribute, as in ProgressView_max.
   */
  public static final int[] ProgressView = app.R.styleable.ProgressView;

  public static final int ProgressView_backgroundColor = app.R.styleable.ProgressView_backgroundColor;

  public static final int ProgressView_backgroundWidth = app.R.styleable.ProgressView_backgroundWidth;

  public static final int ProgressView_dotColor = app.R.styleable.ProgressView_dotColor;

  public static final int ProgressView_dotRadius = app.R.styleable.ProgressView_dotRadius;

  /**
   * max, min and progress are three separate positions in the ProgressView array.
   */
  public static final int ProgressView_max = app.R.styleable.ProgressView_max;

  public static final int ProgressView_min = app.R.styleable.ProgressView_min;

  public static final int ProgressView_progress = app.R.styleable.ProgressView_progress;

  public static final int ProgressView_progressColor = app.R.styleable.ProgressView_progressColor;

  public static final int ProgressView_progressWidth = app.R.styleable.ProgressView_progressWidth;

  /**
   * Rating has a single index, Rating_rating, for the attribute named rating.
   */
  public static final int[] Rating = app.R.styleable.Rating;

  public static final int Rating_rating = app.R.styleable.Rating_rating;

  /**
   * There are three schexl_ indices: collapseHeight, duration and expanded.
   */
  public static final int[] SchedulerExpandableLayout = app.R.styleable.SchedulerExpandableLayout;

  public static final int SchedulerExpandableLayout_schexl_collapseHeight = app.R.styleable.SchedulerExpandableLayout_schexl_collapseHeight;

  public static final int SchedulerExpandableLayout_schexl_duration = app.R.styleable.SchedulerExpandableLayout_schexl_duration;

  public static final int SchedulerExpandableLayout_schexl_expanded = app.R.styleable.SchedulerExpandableLayout_schexl_expanded;

  /**
   * ScoreView is the largest group here, with 31 sv_ indices. By name they fall into day,
   * empty_header, line, padding, score, score_header and weekday attributes.
   */
  public static final int[] ScoreView = app.R.styleable.ScoreView;

  public static final int ScoreView_sv_day_color = app.R.styleable.ScoreView_sv_day_color;

  public static final int ScoreView_sv_day_disable_color = app.R.styleable.ScoreView_sv_day_disable_color;

  /**
   * The day attributes come in pairs: sv_day_font and sv_day_disable_font are two positions, and
   * likewise the colors and sizes. sv_day_height has no disable twin.
   */
  public static final int ScoreView_sv_day_disable_font = app.R.styleable.ScoreView_sv_day_disable_font;

  public static final int ScoreView_sv_day_disable_size = app.R.styleable.ScoreView_sv_day_disable_size;

  public static final int ScoreView_sv_day_font = app.R.styleable.ScoreView_sv_day_font;

  public static final int ScoreView_sv_day_height = app.R.styleable.ScoreView_sv_day_height;

  public static final int ScoreView_sv_day_size = app.R.styleable.ScoreView_sv_day_size;

  /**
   * sv_empty_header is an attribute of its own, distinct from the color, font and size attributes
   * that follow it.
   */
  public static final int ScoreView_sv_empty_header = app.R.styleable.ScoreView_sv_empty_header;

  public static final int ScoreView_sv_empty_header_color = app.R.styleable.ScoreView_sv_empty_header_color;

  public static final int ScoreView_sv_empty_header_font = app.R.styleable.ScoreView_sv_empty_header_font;

  public static final int ScoreView_sv_empty_header_size = app.R.styleable.ScoreView_sv_empty_header_size;

  public static final int ScoreView_sv_line_color = app.R.styleable.ScoreView_sv_line_color;

  public static final int ScoreView_sv_line_width = app.R.styleable.ScoreView_sv_line_width;

  /**
   * There are five padding indices, and sv_padding_inner_horizontal falls between bottom and left
   * only by name order.
   */
  public static final int ScoreView_sv_padding_bottom = app.R.styleable.ScoreView_sv_padding_bottom;

  public static final int ScoreView_sv_padding_inner_horizontal = app.R.styleable.ScoreView_sv_padding_inner_horizontal;

  public static final int ScoreView_sv_padding_left = app.R.styleable.ScoreView_sv_padding_left;

  public static final int ScoreView_sv_padding_right = app.R.styleable.ScoreView_sv_padding_right;

  public static final int ScoreView_sv_padding_top = app.R.styleable.ScoreView_sv_padding_top;

  public static final int ScoreView_sv_score_color = app.R.styleable.ScoreView_sv_score_color;

  public static final int ScoreView_sv_score_header_color = app.R.styleable.ScoreView_sv_score_header_color;

  public static final int ScoreView_sv_score_header_font = app.R.styleable.ScoreView_sv_score_header_font;

  public static final int ScoreView_sv_score_header_size = app.R.styleable.ScoreView_sv_score_header_size;

  public static final int ScoreView_sv_score_radius = app.R.styleable.ScoreView_sv_score_radius;

  public static final int ScoreView_sv_score_width = app.R.styleable.ScoreView_sv_score_width;

  /**
   * The seven weekday indices mirror the seven day ones suffix for suffix: color, disable_color,
   * disable_font, disable_size, font, height and size.
   */
  public static final int ScoreView_sv_weekday_color = app.R.styleable.ScoreView_sv_weekday_color;

  public static final int ScoreView_sv_weekday_disable_color = app.R.styleable.ScoreView_sv_weekday_disable_color;

  public static final int ScoreView_sv_weekday_disable_font = app.R.styleable.ScoreView_sv_weekday_disable_font;

  public static final int ScoreView_sv_weekday_disable_size = app.R.styleable.ScoreView_sv_weekday_disable_size;

  public static final int ScoreView_sv_weekday_font = app.R.styleable.ScoreView_sv_weekday_font;

  public static final int ScoreView_sv_weekday_height = app.R.styleable.ScoreView_sv_weekday_height;

  public static final int ScoreView_sv_weekday_size = app.R.styleable.ScoreView_sv_weekday_size;

  /**
   * SettingExpandableLayout has five el_ attributes whose suffixes are a subset of
   * ExpandableView's ev_ names. el_title and ev_title are still positions in different arrays.
   */
  public static final int[] SettingExpandableLayout = app.R.styleable.SettingExpandableLayout;

  public static final int SettingExpandableLayout_el_animation_duration = app.R.styleable.SettingExpandableLayout_el_animation_duration;

  public static final int SettingExpandableLayout_el_description = app.R.styleable.SettingExpandableLayout_el_description;

  public static final int SettingExpandableLayout_el_expanded = app.R.styleable.SettingExpandableLayout_el_expanded;

  public static final int SettingExpandableLayout_el_height = app.R.styleable.SettingExpandableLayout_el_height;

  public static final int SettingExpandableLayout_el_title = app.R.styleable.SettingExpandableLayout_el_title;

  /**
   * There are two sl_ indices, descriptionText and titleText.
   */
  public static final int[] SettingLayout = app.R.styleable.SettingLayout;

  public static final int SettingLayout_sl_descriptionText = app.R.styleable.SettingLayout_sl_descriptionText;

  public static final int SettingLayout_sl_titleText = app.R.styleable.SettingLayout_sl_titleText;

  /**
   * SettingSeekBar has four ssb_ indices: inverted, max, min and step.
   */
  public static final int[] SettingSeekBar = app.R.styleable.SettingSeekBar;

  public static final int SettingSeekBar_ssb_inverted = app.R.styleable.SettingSeekBar_ssb_inverted;

  public static final int SettingSeekBar_ssb_max = app.R.styleable.SettingSeekBar_ssb_max;

  public static final int SettingSeekBar_ssb_min = app.R.styleable.SettingSeekBar_ssb_min;

  public static final int SettingSeekBar_ssb_step = app.R.styleable.SettingSeekBar_ssb_step;

  /**
   * StartEndPointsView, TintableImageButton and ToggleLayout each expose exactly one index field.
   */
  public static final int[] StartEndPointsView = app.R.styleable.StartEndPointsView;

  public static final int StartEndPointsView_start_end_points_color = app.R.styleable.StartEndPointsView_start_end_points_color;

  public static final int[] TintableImageButton = app.R.styleable.TintableImageButton;

  public static final int TintableImageButton_lib_tint = app.R.styleable.TintableImageButton_lib_tint;

  /**
   * ToggleButton has 21 indices. Their names split into toggleAction, toggleButton, toggleContent
   * and toggleDescription families plus the plain toggleBackgroundColor, toggleBorderColor,
   * toggleDirection, toggleLength and togglePadding.
   */
  public static final int[] ToggleButton = app.R.styleable.ToggleButton;

  /**
   * The Action, Button and Description families each have IconId, Text, TextColor and TextSize
   * indices: twelve fields that differ only in the middle word.
   */
  public static final int ToggleButton_toggleActionIconId = app.R.styleable.ToggleButton_toggleActionIconId;

  public static final int ToggleButton_toggleActionText = app.R.styleable.ToggleButton_toggleActionText;

  public static final int ToggleButton_toggleActionTextColor = app.R.styleable.ToggleButton_toggleActionTextColor;

  public static final int ToggleButton_toggleActionTextSize = app.R.styleable.ToggleButton_toggleActionTextSize;

  public static final int ToggleButton_toggleBackgroundColor = app.R.styleable.ToggleButton_toggleBackgroundColor;

  public static final int ToggleButton_toggleBorderColor = app.R.styleable.ToggleButton_toggleBorderColor;

  /**
   * toggleButtonColorPressed and toggleContentColorPressed are two distinct attributes with two
   * positions.
   */
  public static final int ToggleButton_toggleButtonColorPressed = app.R.styleable.ToggleButton_toggleButtonColorPressed;

  public static final int ToggleButton_toggleButtonIconId = app.R.styleable.ToggleButton_toggleButtonIconId;

  public static final int ToggleButton_toggleButtonText = app.R.styleable.ToggleButton_toggleButtonText;

  public static final int ToggleButton_toggleButtonTextColor = app.R.styleable.ToggleButton_toggleButtonTextColor;

  public static final int ToggleButton_toggleButtonTextSize = app.R.styleable.ToggleButton_toggleButtonTextSize;

  public static final int ToggleButton_toggleButtonType = app.R.styleable.ToggleButton_toggleButtonType;

  public static final int ToggleButton_toggleButtonVibrateEnabled = app.R.styleable.ToggleButton_toggleButtonVibrateEnabled;

  public static final int ToggleButton_toggleContentColorPressed = app.R.styleable.ToggleButton_toggleContentColorPressed;

  public static final int ToggleButton_toggleDescriptionIconId = app.R.styleable.ToggleButton_toggleDescriptionIconId;

  public static final int ToggleButton_toggleDescriptionText = app.R.styleable.ToggleButton_toggleDescriptionText;

  public static final int ToggleButton_toggleDescriptionTextColor = app.R.styleable.ToggleButton_toggleDescriptionTextColor;

  public static final int ToggleButton_toggleDescriptionTextSize = app.R.styleable.ToggleButton_toggleDescriptionTextSize;

  public static final int ToggleButton_toggleDirection = app.R.styleable.ToggleButton_toggleDirection;

  public static final int ToggleButton_toggleLength = app.R.styleable.ToggleButton_toggleLength;

  public static final int ToggleButton_togglePadding = app.R.styleable.ToggleButton_togglePadding;

  /**
   * toggleLayoutBackgroundColor indexes ToggleLayout's array, apart from
   * ToggleButton_toggleBackgroundColor in ToggleButton's.
   */
  public static final int[] ToggleLayout = app.R.styleable.ToggleLayout;

  public static final int ToggleLayout_toggleLayoutBackgroundColor = app.R.styleable.ToggleLayout_toggleLayoutBackgroundColor;

  /**
   * There are eighteen VDP_ indices. Eleven share their suffix with an HDP_ field, and seven exist
   * only here: colorMonthName, colorPreviousDay, colorSelectedDayText, monthHorizontalPadding,
   * monthVerticalPadding, selectedRangeHeight and textSizeMonth.
   */
  public static final int[] VerticalDayPickerView = app.R.styleable.VerticalDayPickerView;

  public static final int VerticalDayPickerView_VDP_calendarHeight = app.R.styleable.VerticalDayPickerView_VDP_calendarHeight;

  public static final int VerticalDayPickerView_VDP_colorCurrentDay = app.R.styleable.VerticalDayPickerView_VDP_colorCurrentDay;

  public static final int VerticalDayPickerView_VDP_colorDayName = app.R.styleable.VerticalDayPickerView_VDP_colorDayName;

  public static final int VerticalDayPickerView_VDP_colorDisableDay = app.R.styleable.VerticalDayPickerView_VDP_colorDisableDay;

  public static final int VerticalDayPickerView_VDP_colorMonthName = app.R.styleable.VerticalDayPickerView_VDP_colorMonthName;

  public static final int VerticalDayPickerView_VDP_colorNormalDay = app.R.styleable.VerticalDayPickerView_VDP_colorNormalDay;

  public static final int VerticalDayPickerView_VDP_colorPreviousDay = app.R.styleable.VerticalDayPickerView_VDP_colorPreviousDay;

  public static final int VerticalDayPickerView_VDP_colorSelectedDayBackground = app.R.styleable.VerticalDayPickerView_VDP_colorSelectedDayBackground;

  public static final int VerticalDayPickerView_VDP_colorSelectedDayText = app.R.styleable.VerticalDayPickerView_VDP_colorSelectedDayText;

  public static final int VerticalDayPickerView_VDP_currentDaySelected = app.R.styleable.VerticalDayPickerView_VDP_currentDaySelected;

  public static final int VerticalDayPickerView_VDP_headerMonthHeight = app.R.styleable.VerticalDayPickerView_VDP_headerMonthHeight;

  public static final int VerticalDayPickerView_VDP_monthHorizontalPadding = app.R.styleable.VerticalDayPickerView_VDP_monthHorizontalPadding;

  public static final int VerticalDayPickerView_VDP_monthVerticalPadding = app.R.styleable.VerticalDayPickerView_VDP_monthVerticalPadding;

  public static final int VerticalDayPickerView_VDP_selectedDayRadius = app.R.styleable.VerticalDayPickerView_VDP_selectedDayRadius;

  public static final int VerticalDayPickerView_VDP_selectedRangeHeight = app.R.styleable.VerticalDayPickerView_VDP_selectedRangeHeight;

  public static final int VerticalDayPickerView_VDP_textSizeDay = app.R.styleable.VerticalDayPickerView_VDP_textSizeDay;

  public static final int VerticalDayPickerView_VDP_textSizeDayName = app.R.styleable.VerticalDayPickerView_VDP_textSizeDayName;

  public static final int VerticalDayPickerView_VDP_textSizeMonth = app.R.styleable.VerticalDayPickerView_VDP_textSizeMonth;

  /**
   * VoltageProgressBar has two vpb_ indices, current_value and max_value.
   */
  public static final int[] VoltageProgressBar = app.R.styleable.VoltageProgressBar;

  public static final int VoltageProgressBar_vpb_current_value = app.R.styleable.VoltageProgressBar_vpb_current_value;

  public static final int VoltageProgressBar_vpb_max_value = app.R.styleable.VoltageProgressBar_vpb_max_value;

  /**
   * WeekDayView has four wdv_ indices. wdv_monthHorizontalPadding and wdv_textSizeDay echo VDP_
   * names but are positions in WeekDayView's own array.
   */
  public static final int[] WeekDayView = app.R.styleable.WeekDayView;

  public static final int WeekDayView_wdv_colorDayName = app.R.styleable.WeekDayView_wdv_colorDayName;

  public static final int WeekDayView_wdv_monthHorizontalPadding = app.R.styleable.WeekDayView_wdv_monthHorizontalPadding;

  /**
   * wdv_startWeek has no counterpart in either day picker group.
   */
  public static final int WeekDayView_wdv_startWeek = app.R.styleable.WeekDayView_wdv_startWeek;

  public static final int WeekDayView_wdv_textSizeDay = app.R.styleable.WeekDayView_wdv_textSizeDay;

}
