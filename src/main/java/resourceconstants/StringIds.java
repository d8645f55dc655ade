/*
 * Holds twenty-three int constants fixed to literals, all from 2131235223 to 2131235258, declared
 * in ascending order with no repeats. The values form short consecutive runs with gaps, for
 * example 2131235231 through 2131235234 and then 2131235238. A new field needs an unused number
 * picked by hand, since nothing here checks for clashes.
 */
package resourceconstants;

public final class StringIds {
  public static final int RES_7F081197 = 2131235223;
  public static final int RES_7F081199 = 2131235225;
  public static final int RES_7F08119A = 2131235226;
  public static final int RES_7F08119F = 2131235231;
  public static final int RES_7F0811A0 = 2131235232;
  public static final int RES_7F0811A1 = 2131235233;
  public static final int RES_7F0811A2 = 2131235234;
  public static final int RES_7F0811A6 = 2131235238;
  public static final int RES_7F0811A7 = 2131235239;
  public static final int RES_7F0811A8 = 2131235240;
  public static final int RES_7F0811AA = 2131235242;
  public static final int RES_7F0811AB = 2131235243;
  public static final int RES_7F0811AC = 2131235244;
  public static final int RES_7F0811AD = 2131235245;
  public static final int RES_7F0811AE = 2131235246;
  public static final int RES_7F0811AF = 2131235247;
  public static final int RES_7F0811B0 = 2131235248;
  public static final int RES_7F0811B5 = 2131235253;
  public static final int RES_7F0811B6 = 2131235254;
  public static final int RES_7F0811B7 = 2131235255;
  public static final int RES_7F0811B8 = 2131235256;
  public static final int RES_7F0811B9 = 2131235257;
  public static final int RES_7F0811BA = 2131235258;
}
