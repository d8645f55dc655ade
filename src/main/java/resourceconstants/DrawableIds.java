/*
 * Holds int constants that other code reads by name, each fixed to a literal and declared in
 * ascending value order with no repeats. As compile-time constants, their values are compiled into
 * every class that reads them, so a changed value reaches readers only after they are recompiled.
 */
package resourceconstants;

public final class DrawableIds {
  public static final int RES_7F0901C5 = 2131296709;
  public static final int RES_7F090397 = 2131297175;
  public static final int RES_7F09049E = 2131297438;
  public static final int RES_7F09073E = 2131298110;
  public static final int RES_7F09073F = 2131298111;
  public static final int RES_7F0907DA = 2131298266;
  public static final int RES_7F09083A = 2131298362;
  public static final int RES_7F090854 = 2131298388;
  public static final int RES_7F09085A = 2131298394;
  public static final int RES_7F0908A0 = 2131298464;
  public static final int RES_7F0908A1 = 2131298465;
  public static final int RES_7F090B44 = 2131299140;
  public static final int RES_7F090C3D = 2131299389;
  public static final int RES_7F090C3E = 2131299390;
  public static final int RES_7F090E38 = 2131299896;
  public static final int RES_7F091268 = 2131300968;
  public static final int RES_7F0912AA = 2131301034;
  public static final int RES_7F0912B8 = 2131301048;
  public static final int RES_7F0912BB = 2131301051;
  public static final int RES_7F0913F8 = 2131301368;
  /**
   * Same name and value, 2131301449, as LayoutIds.RES_7F091449. The two are separate fields, so
   * both must be edited if they are to stay equal.
   */
  public static final int RES_7F091449 = 2131301449;
  public static final int RES_7F091550 = 2131301712;
  public static final int RES_7F091657 = 2131301975;
  public static final int RES_7F09165C = 2131301980;
  public static final int RES_7F09165F = 2131301983;
  public static final int RES_7F09175F = 2131302239;
  public static final int RES_7F091760 = 2131302240;
  public static final int RES_7F0918D9 = 2131302617;
  public static final int RES_7F0918DA = 2131302618;
  public static final int RES_7F0918DB = 2131302619;
  public static final int RES_7F091971 = 2131302769;
  public static final int RES_7F091AB8 = 2131303096;
  public static final int RES_7F091AB9 = 2131303097;
  public static final int RES_7F091ACE = 2131303118;
  public static final int RES_7F091ACF = 2131303119;
  public static final int RES_7F091B0F = 2131303183;
  public static final int RES_7F091B45 = 2131303237;
  public static final int RES_7F091B6F = 2131303279;
  public static final int RES_7F091C80 = 2131303552;
  /**
   * Matches LayoutIds.RES_7F091C81 in name and in value, 2131303553, so == between the two holds
   * until one of them is changed.
   */
  public static final int RES_7F091C81 = 2131303553;
  public static final int RES_7F091E11 = 2131303953;
  public static final int RES_7F091E2C = 2131303980;
  public static final int RES_7F091E2D = 2131303981;
}
