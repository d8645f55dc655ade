/*
 * Holds thirty-one ascending int literals named by position, plus two named fields that copy
 * layout entries, not drawables, from the app's generated R class.
 */
package app.resources.ui;

public final class ResourceIdsDrawables {
    public static final int item0 = 2131492900;
    public static final int item1 = 2131493578;
    public static final int item2 = 2131494390;
    public static final int item3 = 2131494391;
    public static final int item4 = 2131494392;
    public static final int item5 = 2131494393;
    public static final int item6 = 2131494394;
    public static final int item7 = 2131494395;
    public static final int item8 = 2131494396;
    public static final int item9 = 2131494397;
    public static final int item10 = 2131494398;
    /**
     * The run from item2 to item18 skips 2131494399 and 2131494406, so those two numbers have no
     * name here, and indexes and values do not advance together.
     */
    public static final int item11 = 2131494400;
    public static final int item12 = 2131494401;
    public static final int item13 = 2131494402;
    public static final int item14 = 2131494403;
    public static final int item15 = 2131494404;
    public static final int item16 = 2131494405;
    public static final int item17 = 2131494407;
    public static final int item18 = 2131494408;
    /**
     * item19 to item22 and item23 to item30 are two further blocks of consecutive values.
     */
    public static final int item19 = 2131494720;
    public static final int item20 = 2131494721;
    public static final int item21 = 2131494722;
    public static final int item22 = 2131494723;
    public static final int item23 = 2131494816;
    public static final int item24 = 2131494817;
    public static final int item25 = 2131494818;
    public static final int item26 = 2131494819;
    public static final int item27 = 2131494820;
    public static final int item28 = 2131494821;
    public static final int item29 = 2131494822;
    public static final int item30 = 2131494823;
    /**
     * These two read from R.layout despite the class name, so their values track that generated
     * class instead of being fixed in this file.
     */
    public static final int item_preview = com.mltech.cyrerex.R.layout.item_preview;
    public static final int item_preview_large_image = com.mltech.cyrerex.R.layout.item_preview_large_image;
}
