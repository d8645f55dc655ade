/*
 * Re-exports the tag group title and content layout ids as constants for the tags package.
 */
package com.cydanix.feature.member.tags;

public final class TagsLayout {
    public static final int tags_item_group_content = com.mltech.cyrerex.R.layout.tags_item_group_content;
    public static final int tags_item_group_title = com.mltech.cyrerex.R.layout.tags_item_group_title;
}
