/*
 * Holds seventeen ascending int literals named by position, with no R references, methods or
 * state; all are compile-time constants inlined into callers.
 */
package app.resources.ui;

public final class ResourceIdsStyles {
    public static final int item0 = 2131099695;
    public static final int item1 = 2131099696;
    public static final int item2 = 2131099787;
    public static final int item3 = 2131099944;
    public static final int item4 = 2131099945;
    public static final int item5 = 2131100237;
    /**
     * item6 through item10 are five consecutive values, 2131100244 to 2131100248. The pairs item0
     * and item1, item3 and item4, item12 and item13, and item15 and item16 are also adjacent.
     */
    public static final int item6 = 2131100244;
    public static final int item7 = 2131100245;
    public static final int item8 = 2131100246;
    public static final int item9 = 2131100247;
    public static final int item10 = 2131100248;
    public static final int item11 = 2131100255;
    public static final int item12 = 2131100257;
    public static final int item13 = 2131100258;
    public static final int item14 = 2131100261;
    public static final int item15 = 2131100362;
    public static final int item16 = 2131100363;
}
