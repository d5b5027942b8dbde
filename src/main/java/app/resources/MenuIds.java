/*
 * Re-exports twelve ids under their menu names, each read from the LayoutIds2 field of the same
 * name. Removing or renaming one of those fields stops this class from compiling.
 */
package app.resources;

/**
 * Menu resource ids. They are the menu type block (0x0e) that LayoutIds2 holds, under the names
 * that menu inflation uses.
 */
public final class MenuIds {

  /**
   * A field here is a constant variable, and so usable as a switch case label, only if its
   * LayoutIds2 source is one.
   */
  public static final int activity_manage_users = LayoutIds2.activity_manage_users;

  public static final int activity_master_info = LayoutIds2.activity_master_info;

  public static final int activity_master_rate = LayoutIds2.activity_master_rate;

  public static final int activity_masters = LayoutIds2.activity_masters;

  public static final int data_skip = LayoutIds2.data_skip;

  public static final int dealer_info = LayoutIds2.dealer_info;

  public static final int filter_reset = LayoutIds2.filter_reset;

  public static final int fragment_dealer_chat = LayoutIds2.fragment_dealer_chat;

  public static final int health_report_dealer = LayoutIds2.health_report_dealer;

  public static final int retry_or_delete = LayoutIds2.retry_or_delete;

  public static final int search_menu = LayoutIds2.search_menu;

  public static final int share = LayoutIds2.share;

}
