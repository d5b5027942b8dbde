/*
 * Nine resource int constants, alphabetical by name with consecutive values from 0x7f030000; as
 * constant variables they are inlined into the classes that use them, so those classes need
 * recompiling if a value changes.
 */
package app.resources;

public final class AttrIds {

  public static final int arabic_short_weekdays = 0x7f030000;

  public static final int credit_periods = 0x7f030001;

  public static final int feed_image_height = 0x7f030002;

  public static final int feed_image_width = 0x7f030003;

  public static final int gender = 0x7f030004;

  public static final int insurance_periods = 0x7f030005;

  public static final int photo_menu = 0x7f030006;

  public static final int punch_alert = 0x7f030007;

  public static final int temp_border = 0x7f030008;

}
