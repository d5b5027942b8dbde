/*
 * Lists the dimension resource ids as constants, each with 0x7f in the top byte, type 0x07 next
 * and a dense 16-bit entry index from 0x0000 to 0x0018, so 25 ids in all.
 */
package app.resources;

/**
 * Generated dimension resource ids (type 0x07), in name order; res/values/public.xml pins them.
 */
public final class DimenRes {

  public static final int dealer_icon_corner_radius = 0x7f070000;

  public static final int horizontal_calendar_day_width = 0x7f070001;

  public static final int horizontal_calendar_height = 0x7f070002;

  public static final int horizontal_calendar_month_height = 0x7f070003;

  public static final int horizontal_calendar_selected_day_radius = 0x7f070004;

  public static final int horizontal_calendar_text_size_day = 0x7f070005;

  public static final int horizontal_calendar_text_size_week_day = 0x7f070006;

  public static final int icon_40 = 0x7f070007;

  public static final int icon_88 = 0x7f070008;

  public static final int item_delete_background_width = 0x7f070009;

  /**
   * Names sort by their characters, not by the number in them. offset_2 (0x0a) precedes offset_24
   * because it is that name's prefix, and offset_72 (0x0c) precedes offset_8 (0x0d) because '7'
   * comes before '8'.
   */
  public static final int offset_2 = 0x7f07000a;

  public static final int offset_24 = 0x7f07000b;

  public static final int offset_72 = 0x7f07000c;

  public static final int offset_8 = 0x7f07000d;

  public static final int text_12 = 0x7f07000e;

  public static final int text_24 = 0x7f07000f;

  public static final int vertical_calendar_calendar_height = 0x7f070010;

  public static final int vertical_calendar_header_month_height = 0x7f070011;

  public static final int vertical_calendar_month_horizontal_padding = 0x7f070012;

  public static final int vertical_calendar_month_vertical_padding = 0x7f070013;

  public static final int vertical_calendar_selected_day_radius = 0x7f070014;

  public static final int vertical_calendar_selected_range_half_height = 0x7f070015;

  public static final int vertical_calendar_text_size_day = 0x7f070016;

  public static final int vertical_calendar_text_size_month = 0x7f070017;

  /**
   * Entry 0x18 = 24 is the last. The three text_size names get 0x16 to 0x18 in the letter order d,
   * m, w.
   */
  public static final int vertical_calendar_text_size_week_day = 0x7f070018;

}
