/*
 * Re-exports the two tag background drawable ids as constants for the tags package.
 */
package com.cydanix.feature.member.tags;

public final class TagsDrawable {
    public static final int tags_bg_selected = com.mltech.cyrerex.R.drawable.tags_bg_selected;
    public static final int tags_bg_normal = com.mltech.cyrerex.R.drawable.tags_bg_normal;
}
