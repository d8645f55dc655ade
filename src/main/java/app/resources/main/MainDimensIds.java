/*
 * Holds six int constants. Three are fixed literals set in the static block, so they stay as
 * written if the generated R ids change. The other three copy drawable ids from the app's R class.
 */
package app.resources.main;

public final class MainDimensIds {
    public static final int dimen1;
    public static final int dimen2;
    public static final int dimen3;

    static {
        // dimen3 has the same value as SecondaryStringIds.string2.
        dimen1 = 2131232647;
        dimen2 = 2131232648;
        dimen3 = 2131232867;
    }
    public static final int CP_ICON = com.mltech.cyrerex.R.drawable.cp_icon;
    public static final int FRIEND_ICON = com.mltech.cyrerex.R.drawable.friend_icon;
    public static final int backIcon = com.mltech.cyrerex.R.drawable.back_icon;
}
