/*
 * Holds a single int constant, fixed to a literal value.
 */
package resourceconstants;

public final class BoolIds {
  public static final int RES_7F120335 = 2131886901;
}
