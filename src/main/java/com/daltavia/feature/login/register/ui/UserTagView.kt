/*
 * Display calls for a user-tag screen: loading, the tag list, hiding tags, one tag's name,
 * description, background, icon, colour and three counts, plus saving a nickname.
 */
package com.daltavia.feature.login.register.ui

import com.cydanix.feature.member.tags.bean.UserTag

interface UserTagView {

    fun showLoading()

    fun showUserTags(list: List<UserTag>)

    fun hideTags()

    fun showTagName(text: String)

    fun showTagDescription(text: String)

    fun showTagBackground(url: String)

    fun showTagIcon(text: String)

    fun showTagCounts(liveCount: Int, videoCallCount: Int, innerCallCount: Int)

    fun showTagColor(color: Int)

    fun saveNickname(nickname: String)
}
