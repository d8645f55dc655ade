/*
 * Holds drawable resource ids, not string ids. These are family level badges for levels 1 to 11
 * with a default, and four family role icons, all taken from the com.mltech.cyrerex R class.
 */
package com.cydanix.dranolor.dranolor_api;

import com.mltech.cyrerex.R;

public final class AppString {
    /**
     * There is one constant for each level from 1 through 11, so a level outside that range has
     * only levelIconDefault to use.
     */
    public static final int levelIcon1 = R.drawable.ic_family_level_1;
    public static final int levelIcon2 = R.drawable.ic_family_level_2;
    public static final int levelIcon3 = R.drawable.ic_family_level_3;
    public static final int levelIcon4 = R.drawable.ic_family_level_4;
    public static final int levelIcon5 = R.drawable.ic_family_level_5;
    public static final int levelIcon6 = R.drawable.ic_family_level_6;
    public static final int levelIcon7 = R.drawable.ic_family_level_7;
    public static final int levelIcon8 = R.drawable.ic_family_level_8;
    public static final int levelIcon9 = R.drawable.ic_family_level_9;
    public static final int levelIcon10 = R.drawable.ic_family_level_10;
    public static final int levelIcon11 = R.drawable.ic_family_level_11;
    public static final int levelIconDefault = R.drawable.ic_family_level_default;
    /**
     * The role drawables are not numbered in sequence, so an icon cannot be worked out from a role
     * index by offset and must be picked by name.
     */
    public static final int familyLeaderIcon = R.drawable.ic_family_role_4;
    public static final int deputyLeaderIcon = R.drawable.ic_family_role_6;
    public static final int elderIcon = R.drawable.ic_family_role_17;
    public static final int eliteIcon = R.drawable.ic_family_role_18;
}
