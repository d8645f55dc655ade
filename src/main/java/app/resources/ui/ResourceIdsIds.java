/*
 * Holds forty ascending int literals named by position and two named fields that copy string
 * entries from the app's generated R class, with no methods or state.
 */
package app.resources.ui;

public final class ResourceIdsIds {
    /**
     * item0 to item5 are consecutive, but gaps begin after item5, so adding an index to item0 does
     * not give that item's value.
     */
    public static final int item0 = 2131821900;
    public static final int item1 = 2131821901;
    public static final int item2 = 2131821902;
    public static final int item3 = 2131821903;
    public static final int item4 = 2131821904;
    public static final int item5 = 2131821905;
    public static final int item6 = 2131821909;
    public static final int item7 = 2131821910;
    public static final int item8 = 2131821911;
    public static final int item9 = 2131821912;
    public static final int item10 = 2131821913;
    public static final int item11 = 2131821914;
    public static final int item12 = 2131821916;
    public static final int item13 = 2131821917;
    public static final int item14 = 2131821918;
    public static final int item15 = 2131821919;
    public static final int item16 = 2131821920;
    public static final int item17 = 2131821922;
    public static final int item18 = 2131821923;
    public static final int item19 = 2131821925;
    public static final int item20 = 2131821926;
    public static final int item21 = 2131821929;
    public static final int item22 = 2131821930;
    public static final int item23 = 2131821931;
    public static final int item24 = 2131821932;
    public static final int item25 = 2131821933;
    public static final int item26 = 2131821934;
    public static final int item27 = 2131821935;
    /**
     * item28 starts a second cluster 399 above item27, so the literals here fall into two separate
     * groups.
     */
    public static final int item28 = 2131822334;
    public static final int item29 = 2131822335;
    public static final int item30 = 2131822336;
    public static final int item31 = 2131822338;
    public static final int item32 = 2131822400;
    public static final int item33 = 2131822401;
    public static final int item34 = 2131822403;
    public static final int item35 = 2131822405;
    public static final int item36 = 2131822406;
    public static final int item37 = 2131822408;
    public static final int item38 = 2131822409;
    public static final int item39 = 2131822411;
    /**
     * Despite the class name, these two come from R.string, so they hold string entries and follow
     * that generated class's values.
     */
    public static final int select_type_mismatch = com.mltech.cyrerex.R.string.select_type_mismatch;
    public static final int single_item_limit = com.mltech.cyrerex.R.string.single_item_limit;
}
