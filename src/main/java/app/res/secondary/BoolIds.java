/*
 * One compile-time int constant, zero, in a class left open to subclassing.
 */
package app.res.secondary;

public class BoolIds {
  public static final int res01 = 0;
}
