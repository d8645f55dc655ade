/*
 * Holds string ids in two forms. stringId01 to stringId07 are fixed int literals, and the rest
 * reference the generated R.string class, which the compiler checks.
 */
package app.ids;

public final class StringIds {
    /**
     * stringId01 stands apart. stringId02 to stringId07 are six consecutive values, 2131886906
     * through 2131886911.
     */
    public static final int stringId01 = 2131886685;

    public static final int stringId02 = 2131886906;

    public static final int stringId03 = 2131886907;

    public static final int stringId04 = 2131886908;

    public static final int stringId05 = 2131886909;

    public static final int stringId06 = 2131886910;

    public static final int stringId07 = 2131886911;

    /**
     * These upper-case names are ordinary R.string references like every other named field here.
     */
    public static final int CP_NAMING_STRING = com.mltech.cyrerex.R.string.CP_NAMING_STRING;
    public static final int FRIEND_NAMING_STRING = com.mltech.cyrerex.R.string.FRIEND_NAMING_STRING;
    public static final int cp_type_title = com.mltech.cyrerex.R.string.cp_type_title;
    public static final int other_type_title = com.mltech.cyrerex.R.string.other_type_title;
    public static final int expire_days = com.mltech.cyrerex.R.string.expire_days;
    public static final int owner_format = com.mltech.cyrerex.R.string.owner_format;
    public static final int cp_target_format = com.mltech.cyrerex.R.string.cp_target_format;
    public static final int target_format = com.mltech.cyrerex.R.string.target_format;
    public static final int self_mode_text = com.mltech.cyrerex.R.string.self_mode_text;
    public static final int selectable_text = com.mltech.cyrerex.R.string.selectable_text;
    public static final int unselectable_text = com.mltech.cyrerex.R.string.unselectable_text;
    public static final int pageTitle = com.mltech.cyrerex.R.string.pageTitle;
    public static final int emptyHint = com.mltech.cyrerex.R.string.emptyHint;
    /**
     * emptyHint and emptyHintAlt read separate R fields, so editing one string leaves the other
     * unchanged.
     */
    public static final int emptyHintAlt = com.mltech.cyrerex.R.string.emptyHintAlt;
}
