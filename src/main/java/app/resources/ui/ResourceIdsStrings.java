/*
 * Holds seventeen ascending int literals named by position, then three named fields that copy
 * drawable entries, not strings, from the app's generated R class.
 */
package app.resources.ui;

public final class ResourceIdsStrings {
    public static final int item0 = 2131231032;
    public static final int item1 = 2131231251;
    /**
     * item2 and item3 are the only adjacent pair of values among these literals.
     */
    public static final int item2 = 2131232476;
    public static final int item3 = 2131232477;
    public static final int item4 = 2131232682;
    public static final int item5 = 2131232920;
    public static final int item6 = 2131232928;
    public static final int item7 = 2131233391;
    public static final int item8 = 2131234237;
    public static final int item9 = 2131234241;
    public static final int item10 = 2131235262;
    public static final int item11 = 2131235264;
    public static final int item12 = 2131235268;
    public static final int item13 = 2131235353;
    public static final int item14 = 2131235401;
    public static final int item15 = 2131235456;
    public static final int item16 = 2131235459;

    /**
     * These come from R.drawable, so code reading them through this class gets drawable
     * references, whatever the class name suggests, and their values follow that generated class.
     */
    public static final int selected_border = com.mltech.cyrerex.R.drawable.selected_border;
    public static final int selectedItemBackground = com.mltech.cyrerex.R.drawable.selected_item_background;
    public static final int image_placeholder = com.mltech.cyrerex.R.drawable.image_placeholder;
}
