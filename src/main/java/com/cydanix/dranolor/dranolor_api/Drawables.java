/*
 * Re-exports sixteen drawable ids from com.mltech.cyrerex.R under local constant names, so code in
 * this package can use them without importing that R class. Most names are camel-case forms of the
 * resource names, while the last two keep the resource names unchanged.
 */
package com.cydanix.dranolor.dranolor_api;

public final class Drawables {
    public static final int resFamilyNameplateDefault = com.mltech.cyrerex.R.drawable.res_family_nameplate_default;
    /**
     * The honor star and gender icons each come as a male and a female drawable.
     */
    public static final int resHonorStarMale = com.mltech.cyrerex.R.drawable.res_honor_star_male;
    public static final int resHonorStarFemale = com.mltech.cyrerex.R.drawable.res_honor_star_female;
    public static final int resGenderFemale = com.mltech.cyrerex.R.drawable.res_gender_female;
    public static final int resGenderMale = com.mltech.cyrerex.R.drawable.res_gender_male;
    /**
     * Mic state comes in three pairs: mount mic open/closed, mic open/closed and mic on/off, each
     * pointing at its own drawable.
     */
    public static final int resMountMicOpen = com.mltech.cyrerex.R.drawable.res_mount_mic_open;
    public static final int resMountMicClosed = com.mltech.cyrerex.R.drawable.res_mount_mic_closed;
    public static final int resMicOpen = com.mltech.cyrerex.R.drawable.res_mic_open;
    public static final int resMicClosed = com.mltech.cyrerex.R.drawable.res_mic_closed;
    public static final int micOnIcon = com.mltech.cyrerex.R.drawable.mic_on_icon;
    public static final int micOffIcon = com.mltech.cyrerex.R.drawable.mic_off_icon;
    public static final int praiseIcon = com.mltech.cyrerex.R.drawable.praise_icon;
    public static final int fatIcon = com.mltech.cyrerex.R.drawable.fat_icon;
    public static final int messageBackground = com.mltech.cyrerex.R.drawable.message_background;
    public static final int avatar_placeholder = com.mltech.cyrerex.R.drawable.avatar_placeholder;
    public static final int state_icon_default = com.mltech.cyrerex.R.drawable.state_icon_default;
}
