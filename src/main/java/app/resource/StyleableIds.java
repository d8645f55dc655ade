/*
 * Groups seven consecutive index constants with a matching array of attribute ids, so attributes
 * can be looked up by position.
 */
package app.resource;

public final class StyleableIds {
    public static final int INDEX_0;
    public static final int INDEX_1;
    public static final int INDEX_2;
    public static final int INDEX_3;
    public static final int INDEX_4;
    public static final int INDEX_5;
    public static final int INDEX_6;
    public static final int[] ATTRS;

    static {
        INDEX_0 = 0;
        INDEX_1 = 1;
        INDEX_2 = 2;
        INDEX_3 = 3;
        INDEX_4 = 4;
        INDEX_5 = 5;
        INDEX_6 = 6;
        // Each INDEX_n equals its position here, so ATTRS[INDEX_3] is the fourth entry.
        ATTRS = new int[]{2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275};
    }
}
