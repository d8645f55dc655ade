/*
 * Sixteen int constants whose values form one unbroken run, each field one above the one before
 * it, so a value's offset from res01 tells which field it equals.
 */
package app.res.primary;

public final class DrawableIds {
  /**
   * res01 starts the run and res16 is res01 + 15, so a range check from res01 to res01 + 15
   * matches exactly these sixteen fields.
   */
  public static final int res01 = 2131233709;
  public static final int res02 = 2131233710;
  public static final int res03 = 2131233711;
  public static final int res04 = 2131233712;
  public static final int res05 = 2131233713;
  public static final int res06 = 2131233714;
  public static final int res07 = 2131233715;
  public static final int res08 = 2131233716;
  public static final int res09 = 2131233717;
  public static final int res10 = 2131233718;
  public static final int res11 = 2131233719;
  public static final int res12 = 2131233720;
  public static final int res13 = 2131233721;
  public static final int res14 = 2131233722;
  public static final int res15 = 2131233723;
  public static final int res16 = 2131233724;
}
