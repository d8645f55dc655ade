/*
 * Holds int constants that other code reads by name. Twenty-one fields are fixed to literal
 * values, and the last three copy entries of the app's R.layout class, so those three follow
 * whatever numbers the resource build assigns.
 */
package app.res.ids;

/**
 * Final, so it can't be subclassed; every member is static, so callers read the fields through the
 * class name.
 */
public final class ColorIds {
  /**
   * A public static final int with a literal initializer is a compile-time constant, so each class
   * that reads it gets the number compiled in. After changing one, recompile every reader or it
   * keeps the old value. The literals here run in ascending order of value with no repeats.
   */
  public static final int RES_7F0C0026 = 2131492902;
  public static final int RES_7F0C007D = 2131492989;
  public static final int RES_7F0C0089 = 2131493001;
  public static final int RES_7F0C00CD = 2131493069;
  public static final int RES_7F0C00CF = 2131493071;
  public static final int RES_7F0C013E = 2131493182;
  public static final int RES_7F0C013F = 2131493183;
  public static final int RES_7F0C01A9 = 2131493289;
  public static final int RES_7F0C01D2 = 2131493330;
  public static final int RES_7F0C01FD = 2131493373;
  public static final int RES_7F0C01FE = 2131493374;
  public static final int RES_7F0C01FF = 2131493375;
  public static final int RES_7F0C0231 = 2131493425;
  public static final int RES_7F0C023D = 2131493437;
  public static final int RES_7F0C023E = 2131493438;
  public static final int RES_7F0C023F = 2131493439;
  public static final int RES_7F0C0240 = 2131493440;
  public static final int RES_7F0C0243 = 2131493443;
  public static final int RES_7F0C0244 = 2131493444;
  public static final int RES_7F0C0350 = 2131493712;
  public static final int RES_7F0C0367 = 2131493735;
    /**
     * These read R.layout instead of a literal, so renumbered layouts are picked up on rebuild.
     * They count as compile-time constants, usable as switch labels, only if the R fields they
     * read are.
     */
    public static final int fragment_member_setting_notification = com.mltech.cyrerex.R.layout.fragment_member_setting_notification;
    public static final int fragment_member_setting = com.mltech.cyrerex.R.layout.fragment_member_setting;
    public static final int fragment_greet_setting = com.mltech.cyrerex.R.layout.fragment_greet_setting;
}
