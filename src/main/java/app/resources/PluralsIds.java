/*
 * Ten plural resource constants, alphabetical by name and consecutive from 0x7f100000 to
 * 0x7f100009; the compiler inlines them into each class that reads them.
 */
package app.resources;

public final class PluralsIds {

  public static final int days_count = 0x7f100000;

  public static final int days_left_count = 0x7f100001;

  public static final int models_count = 0x7f100002;

  public static final int months_count = 0x7f100003;

  public static final int months_plurals = 0x7f100004;

  public static final int points_count = 0x7f100005;

  public static final int users = 0x7f100006;

  public static final int weeks_count = 0x7f100007;

  public static final int years_count = 0x7f100008;

  public static final int years_plurals = 0x7f100009;

}
