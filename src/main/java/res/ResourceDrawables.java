/*
 * Drawable resource ids from com.mltech.cyrerex.R for the bosom friend and cp item views, exposed
 * as constants.
 */
package res;

public final class ResourceDrawables {
    public static final int bg_bosom_friend_item = com.mltech.cyrerex.R.drawable.bg_bosom_friend_item;
    public static final int ic_bosom_no_cp_default = com.mltech.cyrerex.R.drawable.ic_bosom_no_cp_default;
    public static final int bg_cp_default = com.mltech.cyrerex.R.drawable.bg_cp_default;
    public static final int bg_cp_heart = com.mltech.cyrerex.R.drawable.bg_cp_heart;
    public static final int ic_cp_invite = com.mltech.cyrerex.R.drawable.ic_cp_invite;
    /**
     * Three fire level icons, one for each level from 1 to 3.
     */
    public static final int ic_fire_level_1 = com.mltech.cyrerex.R.drawable.ic_fire_level_1;
    public static final int ic_fire_level_2 = com.mltech.cyrerex.R.drawable.ic_fire_level_2;
    public static final int ic_fire_level_3 = com.mltech.cyrerex.R.drawable.ic_fire_level_3;
}
