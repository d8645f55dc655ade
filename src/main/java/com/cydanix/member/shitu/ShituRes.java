/*
 * Collects drawable ids from com.mltech.cyrerex.R under short field names, so shitu code takes its
 * backgrounds and gender images from one place.
 */
package com.cydanix.member.shitu;

public final class ShituRes {
    public static final int bgPrimary = com.mltech.cyrerex.R.drawable.bg_primary;
    public static final int bgSecondary = com.mltech.cyrerex.R.drawable.bg_secondary;
    public static final int bgTeacherTop = com.mltech.cyrerex.R.drawable.bg_teacher_top;
    public static final int bgStudentTop = com.mltech.cyrerex.R.drawable.bg_student_top;
    /**
     * Each gender has three images: an icon, a bg drawable and a background drawable.
     */
    public static final int femaleIcon = com.mltech.cyrerex.R.drawable.female_icon;
    public static final int femaleBg = com.mltech.cyrerex.R.drawable.female_bg;
    public static final int maleIcon = com.mltech.cyrerex.R.drawable.male_icon;
    public static final int maleBg = com.mltech.cyrerex.R.drawable.male_bg;
    public static final int femaleBackground = com.mltech.cyrerex.R.drawable.female_background;
    public static final int maleBackground = com.mltech.cyrerex.R.drawable.male_background;
}
