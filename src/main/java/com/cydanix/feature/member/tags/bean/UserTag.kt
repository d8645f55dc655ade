package com.cydanix.feature.member.tags.bean

import com.daltavia.core.common.bean.BaseBean

/** One tag a member can pick; equal tags (same id, name and colour) count once in a selection. */
data class UserTag(
    var tag_id: Int? = null,
    var tag_name: String? = null,
    /** "#RRGGBB" fill when selected. */
    var tag_color: String? = null,
) : BaseBean()

/** A group of tags with its title and how many of them may be picked. */
class UserTagGroup : BaseBean() {
    var tag_type_id: Int? = null
    var tag_type_name: String? = null
    var maxSelectCount: Int? = null
    var tags: List<UserTag>? = null
}
