/*
 * Holds seven int literals named by position. They ascend except at the end, where item6 is one
 * less than item5.
 */
package app.resources.ui;

public final class ResourceIdsMenus {
    public static final int item0 = 2131886331;
    public static final int item1 = 2131886332;
    public static final int item2 = 2131886668;
    public static final int item3 = 2131886671;
    public static final int item4 = 2131886899;
    public static final int item5 = 2131886942;
    public static final int item6 = 2131886941;
}
