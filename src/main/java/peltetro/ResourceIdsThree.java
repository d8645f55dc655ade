/*
 * Holds fixed integer identifiers as public static final fields. There are thirty-nine literal
 * constants, each named after its own value and listed in ascending order without repeats,
 * followed by eight fields that take their values from the generated R.drawable class. Nothing is
 * computed and nothing changes after class initialization; callers only read the fields.
 */
package peltetro;

/**
 * Final, with only static members, so the class serves as a namespace of constants rather than
 * something to instantiate or extend.
 */
public final class ResourceIdsThree {

    public static final int resourceId2131231344 = 2131231344;

    public static final int resourceId2131231345 = 2131231345;

    public static final int resourceId2131231349 = 2131231349;

    public static final int resourceId2131232542 = 2131232542;

    public static final int resourceId2131232894 = 2131232894;

    public static final int resourceId2131232920 = 2131232920;

    public static final int resourceId2131233459 = 2131233459;

    public static final int resourceId2131233789 = 2131233789;

    public static final int resourceId2131233790 = 2131233790;

    public static final int resourceId2131233817 = 2131233817;

    public static final int resourceId2131233818 = 2131233818;

    public static final int resourceId2131233819 = 2131233819;

    public static final int resourceId2131233820 = 2131233820;

    public static final int resourceId2131233826 = 2131233826;

    public static final int resourceId2131233827 = 2131233827;

    public static final int resourceId2131233833 = 2131233833;

    public static final int resourceId2131233879 = 2131233879;

    public static final int resourceId2131233880 = 2131233880;

    /**
     * 2131233889 through 2131233896 form an unbroken run of eight values. Each is still a separate
     * constant, and nothing here treats them as a range.
     */
    public static final int resourceId2131233889 = 2131233889;

    public static final int resourceId2131233890 = 2131233890;

    public static final int resourceId2131233891 = 2131233891;

    public static final int resourceId2131233892 = 2131233892;

    public static final int resourceId2131233893 = 2131233893;

    public static final int resourceId2131233894 = 2131233894;

    public static final int resourceId2131233895 = 2131233895;

    public static final int resourceId2131233896 = 2131233896;

    public static final int resourceId2131234154 = 2131234154;

    public static final int resourceId2131234938 = 2131234938;

    public static final int resourceId2131234939 = 2131234939;

    public static final int resourceId2131235193 = 2131235193;

    public static final int resourceId2131235196 = 2131235196;

    public static final int resourceId2131235197 = 2131235197;

    public static final int resourceId2131235378 = 2131235378;

    public static final int resourceId2131235420 = 2131235420;

    public static final int resourceId2131235421 = 2131235421;

    public static final int resourceId2131235422 = 2131235422;

    public static final int resourceId2131235423 = 2131235423;

    public static final int resourceId2131235424 = 2131235424;

    public static final int resourceId2131235425 = 2131235425;

    /**
     * From here, values come from R.drawable rather than from literals. They therefore follow
     * whatever the resource build assigns, and they stop compiling if the named drawable is
     * removed or renamed; each field name matches its R.drawable name exactly.
     */
    public static final int moment_publish_choice_index_backgroud = com.mltech.cyrerex.R.drawable.moment_publish_choice_index_backgroud;
    public static final int moment_publish_choice_white_select = com.mltech.cyrerex.R.drawable.moment_publish_choice_white_select;
    public static final int moment_publish_choice_colors_select_bg = com.mltech.cyrerex.R.drawable.moment_publish_choice_colors_select_bg;
    public static final int ic_moment_edit_emoji_default = com.mltech.cyrerex.R.drawable.ic_moment_edit_emoji_default;
    public static final int ic_toast_warning = com.mltech.cyrerex.R.drawable.ic_toast_warning;
    public static final int ic_toast_icon = com.mltech.cyrerex.R.drawable.ic_toast_icon;
    public static final int daltavia_img_avatar_default = com.mltech.cyrerex.R.drawable.daltavia_img_avatar_default;
    public static final int ic_icon_emoji_defalt = com.mltech.cyrerex.R.drawable.ic_icon_emoji_defalt;
}
