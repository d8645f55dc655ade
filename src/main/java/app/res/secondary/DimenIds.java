/*
 * Four ascending int constants: res01 to res03 are consecutive, then res04 jumps by 22.
 */
package app.res.secondary;

public final class DimenIds {
  public  static final int res01 = 2131165543;
  public  static final int res02 = 2131165544;
  public  static final int res03 = 2131165545;
  public  static final int res04 = 2131165567;
}
