/*
 * Two style ids as constants, with type 0x13 and entries 0 and 1.
 */
package app.resources;

/**
 * Generated style resource ids (type 0x13), in name order; res/values/public.xml pins them.
 */
public final class StyleIds {

  public static final int DlgTheme = 0x7f130000;

  public static final int FragmentDialogStyle = 0x7f130001;

}
