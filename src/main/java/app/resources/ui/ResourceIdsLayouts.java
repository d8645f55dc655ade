/*
 * Holds eight ascending int literals named by position. item0 and item1, item2 to item4, and item5
 * to item7 are consecutive runs.
 */
package app.resources.ui;

public final class ResourceIdsLayouts {
    public static final int item0 = 2130969559;
    public static final int item1 = 2130969560;
    public static final int item2 = 2130969565;
    public static final int item3 = 2130969566;
    public static final int item4 = 2130969567;
    public static final int item5 = 2130969576;
    public static final int item6 = 2130969577;
    public static final int item7 = 2130969578;
}
