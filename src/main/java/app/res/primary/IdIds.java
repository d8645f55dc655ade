/*
 * Twenty-six int constants in strictly ascending order. The step between neighbours ranges from 1
 * to 1293, so no field can be derived from another by a fixed stride.
 */
package app.res.primary;

public final class IdIds {
  public static final int res01 = 2131298169;
  public static final int res02 = 2131298176;
  public static final int res03 = 2131298227;
  public static final int res04 = 2131298309;
  public static final int res05 = 2131298577;
  public static final int res06 = 2131298780;
  public static final int res07 = 2131298781;
  public static final int res08 = 2131299078;
  public static final int res09 = 2131300371;
  public static final int res10 = 2131300372;
  public static final int res11 = 2131301263;
  public static final int res12 = 2131301985;
  public static final int res13 = 2131302346;
  public static final int res14 = 2131302369;
  public static final int res15 = 2131302450;
  public static final int res16 = 2131302729;
  public static final int res17 = 2131302843;
  /**
   * res18 through res25 lie close together, from 2131303540 to 2131303555, yet skip values such as
   * 2131303541, so these fields do not form one contiguous range.
   */
  public static final int res18 = 2131303540;
  public static final int res19 = 2131303542;
  public static final int res20 = 2131303546;
  public static final int res21 = 2131303548;
  public static final int res22 = 2131303549;
  public static final int res23 = 2131303550;
  public static final int res24 = 2131303553;
  public static final int res25 = 2131303555;
  public static final int res26 = 2131303849;
}
