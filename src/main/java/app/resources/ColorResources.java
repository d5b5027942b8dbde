/*
 * Maps each color name of the app to a packed resource id: 0x7f in the top byte, the type 0x06 in
 * the next byte, and a 16-bit entry index in the low half that rises by one per field with no gap.
 * Every field is a constant variable, so javac copies its number into each class that reads it. A
 * changed value therefore reaches those classes only when they are recompiled.
 */
package app.resources;

/**
 * Generated color resource ids (type 0x06), in name order; res/values/public.xml pins them.
 */
public final class ColorResources {

  /**
   * Unpacked, alert >>> 24 is 0x7f, (alert >>> 16) & 0xff is 0x06 and alert & 0xffff is 0. The top
   * byte 0x7f is below 0x80, so the int is positive: 2131099648.
   */
  public static final int alert = 0x7f060000;

  public static final int bg_avatar = 0x7f060001;

  public static final int bg_screen = 0x7f060002;

  public static final int bg_ui = 0x7f060003;

  public static final int brand = 0x7f060004;

  public static final int dark = 0x7f060005;

  public static final int dialog_attention = 0x7f060006;

  public static final int dialog_default = 0x7f060007;

  public static final int dialog_warning = 0x7f060008;

  public static final int disable_day = 0x7f060009;

  public static final int history_reset_disable = 0x7f06000a;

  public static final int history_reset_enable = 0x7f06000b;

  public static final int ic_alert = 0x7f06000c;

  public static final int ic_brand = 0x7f06000d;

  public static final int ic_dark = 0x7f06000e;

  public static final int ic_disabled = 0x7f06000f;

  public static final int ic_light = 0x7f060010;

  public static final int ic_strong = 0x7f060011;

  public static final int ic_success = 0x7f060012;

  public static final int ic_warning = 0x7f060013;

  public static final int keyboard_text_normal = 0x7f060014;

  public static final int keyboard_text_pressed = 0x7f060015;

  public static final int light = 0x7f060016;

  public static final int month_bg_color = 0x7f060017;

  public static final int month_color = 0x7f060018;

  public static final int normal_day = 0x7f060019;

  public static final int notify_success = 0x7f06001a;

  public static final int primary_dark = 0x7f06001b;

  public static final int primary_dark_second = 0x7f06001c;

  public static final int screen_bg = 0x7f06001d;

  public static final int selected_day_background = 0x7f06001e;

  public static final int success = 0x7f06001f;

  /**
   * A mixed-case name keeps the same order: it follows success and precedes toolbar_action because
   * names are compared character by character, 's' before 't' and then 'e' before 'o'.
   */
  public static final int textColorAlertDialogListItem = 0x7f060020;

  public static final int toolbar_action = 0x7f060021;

  public static final int toolbar_action_disabled = 0x7f060022;

  public static final int toolbar_action_enabled = 0x7f060023;

  public static final int toolbar_action_light = 0x7f060024;

  public static final int transparent = 0x7f060025;

  public static final int txt_alert = 0x7f060026;

  public static final int txt_brand = 0x7f060027;

  public static final int txt_disabled = 0x7f060028;

  public static final int txt_primary = 0x7f060029;

  public static final int txt_secondary = 0x7f06002a;

  public static final int txt_soft = 0x7f06002b;

  public static final int txt_success = 0x7f06002c;

  public static final int txt_warning = 0x7f06002d;

  public static final int zoneSolid = 0x7f06002e;

  /**
   * Entry 0x2f = 47 is the last, so the block spans 48 ids.
   */
  public static final int zoneStroke = 0x7f06002f;

}
