/*
 * Holds one int constant, which the compiler copies into each class that reads it.
 */
package app.res.secondary;

public final class ColorIds {
  public static final int res01 = 2131100362;
}
