/*
 * The class holds two kinds of int constant. Its 115 RES_ fields are literals whose names carry
 * their values. As compile-time constants, their numbers are copied into each class that reads
 * them, so a changed value here only reaches a caller once that caller is recompiled. The 22 named
 * fields at the end take their values from an R class in another package instead: fifteen from its
 * dimen group and seven from its drawable group.
 */
package app.ids3;

/**
 * Values ascend through the file, and all fall between DimenIds's highest and LayoutIds's
 * lowest. Each field name repeats its own value, so changing a value also means renaming the field
 * and every reference to it.
 */
public final class DrawableIds {
    /**
     * The lowest value here. It sits 65495 above DimenIds's top value, 2131165565, so there is
     * room below it for new fields that keep the ordering the class comment requires.
     */
    public static final int RES_2131231060 = 2131231060;
    public static final int RES_2131231065 = 2131231065;
    public static final int RES_2131231113 = 2131231113;
    public static final int RES_2131231114 = 2131231114;
    public static final int RES_2131231130 = 2131231130;
    public static final int RES_2131231195 = 2131231195;
    /**
     * From here, five consecutive values run from 2131231208 through 2131231212, so a new field
     * using a number in that run would give one value two names.
     */
    public static final int RES_2131231208 = 2131231208;
    public static final int RES_2131231209 = 2131231209;
    public static final int RES_2131231210 = 2131231210;
    public static final int RES_2131231211 = 2131231211;
    public static final int RES_2131231212 = 2131231212;
    public static final int RES_2131231336 = 2131231336;
    public static final int RES_2131231337 = 2131231337;
    public static final int RES_2131231338 = 2131231338;
    public static final int RES_2131231339 = 2131231339;
    public static final int RES_2131231340 = 2131231340;
    public static final int RES_2131231346 = 2131231346;
    public static final int RES_2131231347 = 2131231347;
    public static final int RES_2131231405 = 2131231405;
    public static final int RES_2131231407 = 2131231407;
    public static final int RES_2131231408 = 2131231408;
    /**
     * 2131231664 stands alone, 256 above 2131231408 and 137 below 2131231801.
     */
    public static final int RES_2131231664 = 2131231664;
    /**
     * From here, eleven consecutive values run from 2131231801 through 2131231811, the longest
     * unbroken run in the class.
     */
    public static final int RES_2131231801 = 2131231801;
    public static final int RES_2131231802 = 2131231802;
    public static final int RES_2131231803 = 2131231803;
    public static final int RES_2131231804 = 2131231804;
    public static final int RES_2131231805 = 2131231805;
    public static final int RES_2131231806 = 2131231806;
    public static final int RES_2131231807 = 2131231807;
    public static final int RES_2131231808 = 2131231808;
    public static final int RES_2131231809 = 2131231809;
    public static final int RES_2131231810 = 2131231810;
    public static final int RES_2131231811 = 2131231811;
    /**
     * 2131232059 to 2131232061 are three consecutive values, followed by a gap of 78 to
     * 2131232139.
     */
    public static final int RES_2131232059 = 2131232059;
    public static final int RES_2131232060 = 2131232060;
    public static final int RES_2131232061 = 2131232061;
    public static final int RES_2131232139 = 2131232139;
    public static final int RES_2131232158 = 2131232158;
    public static final int RES_2131232159 = 2131232159;
    /**
     * 2131232162 to 2131232170 are nine consecutive values. 2131232160 and 2131232161 are skipped,
     * so neither has a field.
     */
    public static final int RES_2131232162 = 2131232162;
    public static final int RES_2131232163 = 2131232163;
    public static final int RES_2131232164 = 2131232164;
    public static final int RES_2131232165 = 2131232165;
    public static final int RES_2131232166 = 2131232166;
    public static final int RES_2131232167 = 2131232167;
    public static final int RES_2131232168 = 2131232168;
    public static final int RES_2131232169 = 2131232169;
    public static final int RES_2131232170 = 2131232170;
    /**
     * 2131232176 to 2131232181 run unbroken. 2131232182 is skipped before the pair 2131232183 and
     * 2131232184.
     */
    public static final int RES_2131232176 = 2131232176;
    public static final int RES_2131232177 = 2131232177;
    public static final int RES_2131232178 = 2131232178;
    public static final int RES_2131232179 = 2131232179;
    public static final int RES_2131232180 = 2131232180;
    public static final int RES_2131232181 = 2131232181;
    public static final int RES_2131232183 = 2131232183;
    public static final int RES_2131232184 = 2131232184;
    public static final int RES_2131232495 = 2131232495;
    public static final int RES_2131232496 = 2131232496;
    public static final int RES_2131232611 = 2131232611;
    public static final int RES_2131232612 = 2131232612;
    public static final int RES_2131232906 = 2131232906;
    /**
     * A gap of 699 separates 2131232906 from 2131233605. From here to 2131233872 the values are
     * dense but seldom consecutive. Pairs such as 2131233625 and 2131233626 alternate with gaps of
     * up to 38, the widest being 2131233804 to 2131233842.
     */
    public static final int RES_2131233605 = 2131233605;
    public static final int RES_2131233606 = 2131233606;
    public static final int RES_2131233612 = 2131233612;
    public static final int RES_2131233625 = 2131233625;
    public static final int RES_2131233626 = 2131233626;
    public static final int RES_2131233634 = 2131233634;
    public static final int RES_2131233641 = 2131233641;
    public static final int RES_2131233642 = 2131233642;
    public static final int RES_2131233646 = 2131233646;
    public static final int RES_2131233652 = 2131233652;
    public static final int RES_2131233654 = 2131233654;
    public static final int RES_2131233670 = 2131233670;
    public static final int RES_2131233671 = 2131233671;
    public static final int RES_2131233672 = 2131233672;
    public static final int RES_2131233678 = 2131233678;
    public static final int RES_2131233679 = 2131233679;
    public static final int RES_2131233685 = 2131233685;
    public static final int RES_2131233686 = 2131233686;
    public static final int RES_2131233695 = 2131233695;
    public static final int RES_2131233696 = 2131233696;
    public static final int RES_2131233706 = 2131233706;
    public static final int RES_2131233708 = 2131233708;
    public static final int RES_2131233731 = 2131233731;
    public static final int RES_2131233739 = 2131233739;
    public static final int RES_2131233740 = 2131233740;
    public static final int RES_2131233747 = 2131233747;
    public static final int RES_2131233750 = 2131233750;
    public static final int RES_2131233758 = 2131233758;
    public static final int RES_2131233759 = 2131233759;
    public static final int RES_2131233762 = 2131233762;
    public static final int RES_2131233765 = 2131233765;
    public static final int RES_2131233766 = 2131233766;
    public static final int RES_2131233769 = 2131233769;
    public static final int RES_2131233783 = 2131233783;
    public static final int RES_2131233784 = 2131233784;
    public static final int RES_2131233788 = 2131233788;
    public static final int RES_2131233793 = 2131233793;
    public static final int RES_2131233794 = 2131233794;
    public static final int RES_2131233803 = 2131233803;
    public static final int RES_2131233804 = 2131233804;
    public static final int RES_2131233842 = 2131233842;
    public static final int RES_2131233848 = 2131233848;
    public static final int RES_2131233850 = 2131233850;
    public static final int RES_2131233863 = 2131233863;
    public static final int RES_2131233864 = 2131233864;
    public static final int RES_2131233867 = 2131233867;
    public static final int RES_2131233868 = 2131233868;
    public static final int RES_2131233871 = 2131233871;
    /**
     * 2131233872 is the last value before a jump of 1131 to 2131235003.
     */
    public static final int RES_2131233872 = 2131233872;
    /**
     * The last five values are widely spaced. The top one, 2131235470, still stays under
     * 2131493006, which opens LayoutIds.
     */
    public static final int RES_2131235003 = 2131235003;
    public static final int RES_2131235206 = 2131235206;
    public static final int RES_2131235337 = 2131235337;
    public static final int RES_2131235467 = 2131235467;
    /**
     * This is the last literal field. A new RES_ field with a higher value goes after it, so the
     * literals stay in ascending order through the file.
     */
    public static final int RES_2131235470 = 2131235470;
    /**
     * From here on, each field copies an entry of the R class instead of a literal. Its value is
     * set there, so nothing in this class places it within the ascending range. Each field is a
     * compile-time constant only if the R entry it names is one. These first fifteen read the
     * dimen group.
     */
    public static final int taiqiuItemHeight = com.mltech.cyrerex.R.dimen.taiqiuItemHeight;
    public static final int taiqiuItemWidth = com.mltech.cyrerex.R.dimen.taiqiuItemWidth;
    public static final int taiqiuMarginLeft = com.mltech.cyrerex.R.dimen.taiqiuMarginLeft;
    public static final int xiaoxiaoleItemHeight = com.mltech.cyrerex.R.dimen.xiaoxiaoleItemHeight;
    public static final int xiaoxiaoleItemWidth = com.mltech.cyrerex.R.dimen.xiaoxiaoleItemWidth;
    public static final int xiaoxiaoleMarginLeft = com.mltech.cyrerex.R.dimen.xiaoxiaoleMarginLeft;
    public static final int zhadanmaoItemHeight = com.mltech.cyrerex.R.dimen.zhadanmaoItemHeight;
    public static final int zhadanmaoItemWidth = com.mltech.cyrerex.R.dimen.zhadanmaoItemWidth;
    public static final int zhadanmaoMarginLeft = com.mltech.cyrerex.R.dimen.zhadanmaoMarginLeft;
    /**
     * The Right and Top margin fields for the same three prefixes follow the Height, Width and
     * Left fields above, so each prefix has five dimen fields split across two blocks.
     */
    public static final int taiqiuMarginRight = com.mltech.cyrerex.R.dimen.taiqiuMarginRight;
    public static final int taiqiuMarginTop = com.mltech.cyrerex.R.dimen.taiqiuMarginTop;
    public static final int xiaoxiaoleMarginRight = com.mltech.cyrerex.R.dimen.xiaoxiaoleMarginRight;
    public static final int xiaoxiaoleMarginTop = com.mltech.cyrerex.R.dimen.xiaoxiaoleMarginTop;
    public static final int zhadanmaoMarginRight = com.mltech.cyrerex.R.dimen.zhadanmaoMarginRight;
    public static final int zhadanmaoMarginTop = com.mltech.cyrerex.R.dimen.zhadanmaoMarginTop;
    /**
     * The last seven fields read the drawable group rather than the dimen group. Each Java name
     * matches the R field it copies, so a rename in R must be repeated on both sides of the
     * assignment.
     */
    public static final int moment_detail_comment_item_bg = com.mltech.cyrerex.R.drawable.moment_detail_comment_item_bg;
    public static final int moment_detail_comment_item_show_bg = com.mltech.cyrerex.R.drawable.moment_detail_comment_item_show_bg;
    /**
     * The three bg_intimacy_ fields differ only in their last word, and each maps to the R
     * drawable of the same name.
     */
    public static final int bg_intimacy_cp = com.mltech.cyrerex.R.drawable.bg_intimacy_cp;
    public static final int bg_intimacy_friend = com.mltech.cyrerex.R.drawable.bg_intimacy_friend;
    public static final int bg_intimacy_buddy = com.mltech.cyrerex.R.drawable.bg_intimacy_buddy;
    /**
     * The icon_laud_ pair holds a default and a selected variant, both copied from the drawable
     * group.
     */
    public static final int icon_laud_default = com.mltech.cyrerex.R.drawable.icon_laud_default;
    public static final int icon_laud_selected = com.mltech.cyrerex.R.drawable.icon_laud_selected;
}
