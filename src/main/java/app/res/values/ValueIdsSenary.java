/*
 * Holds int constants in two groups: literals whose names repeat their own values, and drawable
 * ids copied from R.drawable. The literals are compile-time constants. Classes compiled against
 * them hold the number itself and must be recompiled when a value here changes. The R-backed
 * fields are constants only when the R field they copy is one, and several take a camel-case name
 * unlike the resource they copy. All literal values lie between those of ValueIdsQuinary and
 * ValueIdsSeptenary, in ascending order.
 */
package app.res.values;

public final class ValueIdsSenary
{
	/**
	 * The smallest literal here. The list stays sorted up to resId2131235337, so scanning to the
	 * first larger entry shows whether a value is present.
	 */
	public static final int resId2131231066 = 2131231066;
	public static final int resId2131231070 = 2131231070;
	/**
	 * ResourceIdsPrimary in package zentalix declares a field with this same name and value. The two
	 * are separate fields, so editing one leaves the other unchanged. If both classes are imported
	 * on demand, this simple name is ambiguous wherever it is used, so qualify it with the class
	 * name.
	 */
	public static final int resId2131231130 = 2131231130;
	public static final int resId2131231178 = 2131231178;
	public static final int resId2131231190 = 2131231190;
	/**
	 * These three fields take the consecutive values 2131231248 to 2131231250, as the three after
	 * them take 2131231350 to 2131231352.
	 */
	public static final int resId2131231248 = 2131231248;
	public static final int resId2131231249 = 2131231249;
	public static final int resId2131231250 = 2131231250;
	public static final int resId2131231350 = 2131231350;
	public static final int resId2131231351 = 2131231351;
	public static final int resId2131231352 = 2131231352;
	public static final int resId2131231360 = 2131231360;
	public static final int resId2131231361 = 2131231361;
	/**
	 * 2131231544 and 2131231545 are adjacent. The list then jumps to 2131231551, and the four
	 * fields from there are consecutive.
	 */
	public static final int resId2131231544 = 2131231544;
	public static final int resId2131231545 = 2131231545;
	public static final int resId2131231551 = 2131231551;
	public static final int resId2131231552 = 2131231552;
	public static final int resId2131231553 = 2131231553;
	public static final int resId2131231554 = 2131231554;
	public static final int resId2131232277 = 2131232277;
	public static final int resId2131232495 = 2131232495;
	public static final int resId2131232496 = 2131232496;
	public static final int resId2131232547 = 2131232547;
	/**
	 * The four fields from 2131232547 to 2131232550 are consecutive.
	 */
	public static final int resId2131232548 = 2131232548;
	public static final int resId2131232549 = 2131232549;
	public static final int resId2131232550 = 2131232550;
	public static final int resId2131232692 = 2131232692;
	public static final int resId2131232693 = 2131232693;
	public static final int resId2131232699 = 2131232699;
	/**
	 * ResourceIdsPrimary in zentalix declares 2131232867, which lies between the previous field
	 * and this one. No field here holds it, so code needing that value must use that class. This
	 * field and the three after it take 2131232882 to 2131232885.
	 */
	public static final int resId2131232882 = 2131232882;
	public static final int resId2131232883 = 2131232883;
	public static final int resId2131232884 = 2131232884;
	public static final int resId2131232885 = 2131232885;
	public static final int resId2131232914 = 2131232914;
	/**
	 * Start of the densest stretch, 2131233930 to 2131234063. Values here come in short
	 * consecutive runs, such as 2131233930 to 2131233933 and 2131234010 to 2131234013.
	 */
	public static final int resId2131233930 = 2131233930;
	public static final int resId2131233931 = 2131233931;
	public static final int resId2131233932 = 2131233932;
	public static final int resId2131233933 = 2131233933;
	public static final int resId2131233936 = 2131233936;
	public static final int resId2131233937 = 2131233937;
	public static final int resId2131233941 = 2131233941;
	public static final int resId2131233943 = 2131233943;
	public static final int resId2131233948 = 2131233948;
	public static final int resId2131233949 = 2131233949;
	public static final int resId2131233950 = 2131233950;
	public static final int resId2131233963 = 2131233963;
	public static final int resId2131233964 = 2131233964;
	public static final int resId2131233966 = 2131233966;
	public static final int resId2131233967 = 2131233967;
	public static final int resId2131233968 = 2131233968;
	public static final int resId2131233969 = 2131233969;
	public static final int resId2131233972 = 2131233972;
	public static final int resId2131233979 = 2131233979;
	public static final int resId2131233984 = 2131233984;
	public static final int resId2131233985 = 2131233985;
	public static final int resId2131233986 = 2131233986;
	public static final int resId2131233987 = 2131233987;
	public static final int resId2131233989 = 2131233989;
	public static final int resId2131233990 = 2131233990;
	public static final int resId2131233991 = 2131233991;
	public static final int resId2131233992 = 2131233992;
	public static final int resId2131233994 = 2131233994;
	public static final int resId2131234010 = 2131234010;
	public static final int resId2131234011 = 2131234011;
	public static final int resId2131234012 = 2131234012;
	public static final int resId2131234013 = 2131234013;
	public static final int resId2131234043 = 2131234043;
	public static final int resId2131234044 = 2131234044;
	public static final int resId2131234052 = 2131234052;
	public static final int resId2131234058 = 2131234058;
	public static final int resId2131234059 = 2131234059;
	public static final int resId2131234060 = 2131234060;
	public static final int resId2131234061 = 2131234061;
	public static final int resId2131234063 = 2131234063;
	/**
	 * After this field the list skips 2131235102 and resumes with the consecutive run from
	 * 2131235103 to 2131235107.
	 */
	public static final int resId2131235101 = 2131235101;
	public static final int resId2131235103 = 2131235103;
	public static final int resId2131235104 = 2131235104;
	public static final int resId2131235105 = 2131235105;
	public static final int resId2131235106 = 2131235106;
	public static final int resId2131235107 = 2131235107;
	public static final int resId2131235287 = 2131235287;
	/**
	 * The largest literal here, and the last of the sorted group.
	 */
	public static final int resId2131235337 = 2131235337;
	
    /**
     * Renamed from R.drawable.fly_icon. The fields below mix camel-case names with R's own names,
     * so look up a resource by the R reference on the right.
     */
    public static final int flyIcon = com.mltech.cyrerex.R.drawable.fly_icon;
    public static final int bg_title_bar_public_live = com.mltech.cyrerex.R.drawable.bg_title_bar_public_live;
    public static final int titleBarBackground = com.mltech.cyrerex.R.drawable.title_bar_background;
    /**
     * First of three fields sharing the ic_check_in_fire stem. Each copies its own R.drawable
     * entry, so swapping one for another changes which drawable a caller gets.
     */
    public static final int ic_check_in_fire_red = com.mltech.cyrerex.R.drawable.ic_check_in_fire_red;
    public static final int ic_check_in_fire_blue = com.mltech.cyrerex.R.drawable.ic_check_in_fire_blue;
    public static final int ic_check_in_fire_gray = com.mltech.cyrerex.R.drawable.ic_check_in_fire_gray;
    public static final int ic_select_checked = com.mltech.cyrerex.R.drawable.ic_select_checked;
    public static final int ic_select_unchecked = com.mltech.cyrerex.R.drawable.ic_select_unchecked;
    /**
     * The six bg_tag fields keep their R.drawable names unchanged, each pointing at a separate
     * drawable.
     */
    public static final int bg_tag_cp = com.mltech.cyrerex.R.drawable.bg_tag_cp;
    public static final int bg_tag_guimi = com.mltech.cyrerex.R.drawable.bg_tag_guimi;
    public static final int bg_tag_cydanix = com.mltech.cyrerex.R.drawable.bg_tag_cydanix;
    public static final int bg_tag_zhiji = com.mltech.cyrerex.R.drawable.bg_tag_zhiji;
    public static final int bg_tag_purple = com.mltech.cyrerex.R.drawable.bg_tag_purple;
    public static final int bg_tag_virtual_companion = com.mltech.cyrerex.R.drawable.bg_tag_virtual_companion;
    /**
     * Copies R.drawable.ic_carry_award_double. carryAwardDoubleIcon further down copies
     * R.drawable.carry_award_double_icon, a different R entry, so the two fields are not
     * interchangeable.
     */
    public static final int ic_carry_award_double = com.mltech.cyrerex.R.drawable.ic_carry_award_double;
    public static final int ic_carry_award_single = com.mltech.cyrerex.R.drawable.ic_carry_award_single;
    public static final int msg_image_placeholder = com.mltech.cyrerex.R.drawable.msg_image_placeholder;
    /**
     * maleIcon and femaleIcon come from separate drawables, male_icon and female_icon.
     */
    public static final int maleIcon = com.mltech.cyrerex.R.drawable.male_icon;
    public static final int femaleIcon = com.mltech.cyrerex.R.drawable.female_icon;
    public static final int emptyPhotoIcon = com.mltech.cyrerex.R.drawable.empty_photo_icon;
    public static final int photoIcon = com.mltech.cyrerex.R.drawable.photo_icon;
    public static final int arrowUp = com.mltech.cyrerex.R.drawable.arrow_up;
    public static final int arrowDown = com.mltech.cyrerex.R.drawable.arrow_down;
    public static final int indicatorDot = com.mltech.cyrerex.R.drawable.indicator_dot;
    public static final int frozenIcon = com.mltech.cyrerex.R.drawable.frozen_icon;
    public static final int unfrozenIcon = com.mltech.cyrerex.R.drawable.unfrozen_icon;
    public static final int defaultAvatar = com.mltech.cyrerex.R.drawable.default_avatar;
    /**
     * Differs from ic_carry_award_double above by its R source, carry_award_double_icon, just as
     * carryAwardIcon below differs from ic_carry_award_single.
     */
    public static final int carryAwardDoubleIcon = com.mltech.cyrerex.R.drawable.carry_award_double_icon;
    public static final int carryAwardIcon = com.mltech.cyrerex.R.drawable.carry_award_icon;
    /**
     * flameLevel1, flameLevel2 and flameNone copy three separate R.drawable entries: flame_level1,
     * flame_level2 and flame_none.
     */
    public static final int flameLevel1 = com.mltech.cyrerex.R.drawable.flame_level1;
    public static final int flameLevel2 = com.mltech.cyrerex.R.drawable.flame_level2;
    public static final int flameNone = com.mltech.cyrerex.R.drawable.flame_none;
    /**
     * The six fields from here to the end come in Active and Inactive pairs. Each field copies the
     * R.drawable entry with the matching suffix, so the two members of a pair are never the same
     * field.
     */
    public static final int contentBgActive = com.mltech.cyrerex.R.drawable.content_bg_active;
    public static final int contentBgInactive = com.mltech.cyrerex.R.drawable.content_bg_inactive;
    public static final int extraImageActive = com.mltech.cyrerex.R.drawable.extra_image_active;
    public static final int extraImageInactive = com.mltech.cyrerex.R.drawable.extra_image_inactive;
    public static final int cornerImageActive = com.mltech.cyrerex.R.drawable.corner_image_active;
    public static final int cornerImageInactive = com.mltech.cyrerex.R.drawable.corner_image_inactive;
}
