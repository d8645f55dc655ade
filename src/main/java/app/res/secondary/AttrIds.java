/*
 * Two int constants with consecutive values, so res02 equals res01 + 1.
 */
package app.res.secondary;

public final class AttrIds {
  public static final int res01 = 2130771984;
  public static final int res02 = 2130771985;
}
