/*
 * Two int constants set once at class initialization; both values recur in SecondaryAttrIds.
 */
package app.resources.main;

public final class MainStyleIds {
    public static final int style1;
    public static final int style2;

    static {
        style1 = 2131886371;
        style2 = 2131886941;
    }
}
