/*
 * Mixes thirteen positional int literals with four named fields that copy animation entries from
 * the app's generated R class, so callers reach both kinds through one holder.
 */
package app.resources.ui;

public final class ResourceIdsAttributes {
    /**
     * Literal constants like this are copied into calling classes at compile time, so changing one
     * needs those callers rebuilt.
     */
    public static final int item0 = 2130771968;
    public static final int item1 = 2130771969;
    public static final int item2 = 2130772021;
    public static final int item3 = 2130772034;
    public static final int item4 = 2130772078;
    public static final int item5 = 2130772114;
    public static final int item6 = 2130772115;
    public static final int item7 = 2130772116;
    public static final int item8 = 2130772117;
    public static final int item9 = 2130772118;
    public static final int item10 = 2130772119;
    public static final int item11 = 2130772131;
    public static final int item12 = 2130772149;
    /**
     * These four come from R.anim rather than being literals, so their values follow that
     * generated class.
     */
    public static final int enterAnim = com.mltech.cyrerex.R.anim.enter_anim;
    public static final int exitAnim = com.mltech.cyrerex.R.anim.exit_anim;
    public static final int previewEnterAnim = com.mltech.cyrerex.R.anim.preview_enter_anim;
    public static final int previewExitAnim = com.mltech.cyrerex.R.anim.preview_exit_anim;
}
