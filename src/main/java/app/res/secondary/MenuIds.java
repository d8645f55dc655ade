/*
 * Fourteen int constants in strictly ascending order, with five adjacent pairs of consecutive
 * values (res01/res02, res04/res05, res07/res08, res09/res10 and res13/res14) and larger jumps
 * between groups.
 */
package app.res.secondary;

public final class MenuIds {
  public static final int res01 = 2131231061;
  public static final int res02 = 2131231062;
  public static final int res03 = 2131231130;
  public static final int res04 = 2131232518;
  public static final int res05 = 2131232519;
  public static final int res06 = 2131233624;
  public static final int res07 = 2131233748;
  public static final int res08 = 2131233749;
  public static final int res09 = 2131233753;
  public static final int res10 = 2131233754;
  public static final int res11 = 2131233787;
  public static final int res12 = 2131233795;
  /**
   * res13 lies 1541 above res12, the largest step between neighbours in this list.
   */
  public static final int res13 = 2131235336;
  public static final int res14 = 2131235337;
}
