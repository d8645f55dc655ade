/*
 * Calls a tags presenter makes back into its screen: loading, groups, messages.
 */
package com.cydanix.feature.member.tags

import com.cydanix.feature.member.tags.bean.UserTagGroup

interface TagsView {
    fun setContentLoading(loading: Boolean)
    fun loadTags(tags: List<UserTagGroup>)
    fun showMsg(msg: String)
}
