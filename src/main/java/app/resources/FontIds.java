/*
 * Seven font resource constants, alphabetical by name and consecutive from 0x7f090000; callers
 * hold inlined copies, so changing a value requires recompiling them.
 */
package app.resources;

public final class FontIds {

  public static final int default_font = 0x7f090000;

  public static final int mini_serif_regular = 0x7f090001;

  public static final int roboto_condensed_regular = 0x7f090002;

  public static final int roboto_italic = 0x7f090003;

  public static final int roboto_medium = 0x7f090004;

  public static final int roboto_regular = 0x7f090005;

  public static final int roboto_thin = 0x7f090006;

}
