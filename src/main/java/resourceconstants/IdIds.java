/*
 * Holds nine int constants fixed to literals in ascending value: three near 2131493665 and six
 * near 2131494715.
 */
package resourceconstants;

public final class IdIds {
  public static final int RES_7F0C031F = 2131493663;
  public static final int RES_7F0C0321 = 2131493665;
  public static final int RES_7F0C0322 = 2131493666;
  public static final int RES_7F0C0732 = 2131494706;
  public static final int RES_7F0C073A = 2131494714;
  public static final int RES_7F0C073B = 2131494715;
  public static final int RES_7F0C073C = 2131494716;
  public static final int RES_7F0C073D = 2131494717;
  public static final int RES_7F0C073E = 2131494718;
}
