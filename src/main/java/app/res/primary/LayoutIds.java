/*
 * Six ascending int constants; only res01 and res02 are consecutive, and the other four are
 * separated by gaps.
 */
package app.res.primary;

public final class LayoutIds {
  public static final int res01 = 2131492993;
  public static final int res02 = 2131492994;
  public static final int res03 = 2131494129;
  public static final int res04 = 2131494183;
  public static final int res05 = 2131494202;
  public static final int res06 = 2131494236;
}
