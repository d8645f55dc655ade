/*
 * Twenty-nine int constants in strictly ascending order, falling into two bands: res01 to res04
 * near 2131493300 and res05 to res29 near 2131494100, with a step of 731 between res04 and res05.
 */
package app.res.secondary;

public final class StyleIds {
  public static final int res01 = 2131493319;
  public static final int res02 = 2131493320;
  public static final int res03 = 2131493382;
  public static final int res04 = 2131493383;
  public static final int res05 = 2131494114;
  public static final int res06 = 2131494116;
  public static final int res07 = 2131494124;
  public static final int res08 = 2131494126;
  public static final int res09 = 2131494130;
  public static final int res10 = 2131494131;
  /**
   * res11 to res15 are five consecutive values, 2131494136 to 2131494140.
   */
  public static final int res11 = 2131494136;
  public static final int res12 = 2131494137;
  public static final int res13 = 2131494138;
  public static final int res14 = 2131494139;
  public static final int res15 = 2131494140;
  public static final int res16 = 2131494145;
  public static final int res17 = 2131494146;
  public static final int res18 = 2131494147;
  public static final int res19 = 2131494152;
  public static final int res20 = 2131494154;
  /**
   * res21 through res28 run without a gap from 2131494160 to 2131494167, the longest consecutive
   * stretch here; res29 then skips 2131494168.
   */
  public static final int res21 = 2131494160;
  public static final int res22 = 2131494161;
  public static final int res23 = 2131494162;
  public static final int res24 = 2131494163;
  public static final int res25 = 2131494164;
  public static final int res26 = 2131494165;
  public static final int res27 = 2131494166;
  public static final int res28 = 2131494167;
  public static final int res29 = 2131494169;
}
