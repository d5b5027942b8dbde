/*
 * Two raw resource constants, consecutive from 0x7f110000.
 */
package app.resources;

public final class RawIds {

  public static final int appconfig = 0x7f110000;

  public static final int zxing_beep = 0x7f110001;

}
