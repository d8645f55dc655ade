/*
 * Layout resource ids from com.mltech.cyrerex.R, exposed as constants in this package for Java
 * callers.
 */
package resources;

public final class ResourceLayouts {
    /**
     * The four bosom friend list item layouts: cp, add, unlock position and show.
     */
    public static final int item_bosom_friend_cp = com.mltech.cyrerex.R.layout.item_bosom_friend_cp;
    public static final int item_bosom_friend_add = com.mltech.cyrerex.R.layout.item_bosom_friend_add;
    public static final int item_bosom_unlock_position = com.mltech.cyrerex.R.layout.item_bosom_unlock_position;
    public static final int item_bosom_friend_show = com.mltech.cyrerex.R.layout.item_bosom_friend_show;
    /**
     * Item layouts for emoji, color choice, friend and sticker grids or lists.
     */
    public static final int layout_emoji_item = com.mltech.cyrerex.R.layout.layout_emoji_item;
    public static final int layout_choice_color_item = com.mltech.cyrerex.R.layout.layout_choice_color_item;
    public static final int layout_friends_item = com.mltech.cyrerex.R.layout.layout_friends_item;
    public static final int layout_sticker_item = com.mltech.cyrerex.R.layout.layout_sticker_item;
    /**
     * The people-recommend row and its no_more variant.
     */
    public static final int list_item_people_recommend = com.mltech.cyrerex.R.layout.list_item_people_recommend;
    public static final int list_item_people_recommend_no_more = com.mltech.cyrerex.R.layout.list_item_people_recommend_no_more;
}
