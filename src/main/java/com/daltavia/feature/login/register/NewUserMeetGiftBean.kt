package com.daltavia.feature.login.register

import java.io.Serializable

/** The new user's meet gift: the gifts handed out on first entry. */
class NewUserMeetGiftBean(var items: List<NewUserMeetGiftItem>? = null) : Serializable {
    fun hasGift(): Boolean = !items.isNullOrEmpty()
}

/** One gift of [NewUserMeetGiftBean]: name, icon, count and its reward type (3, 16 have their own backgrounds). */
class NewUserMeetGiftItem(
    var name: String? = null,
    var icon_url: String? = null,
    var count: Int? = null,
    var reward_type: Int? = null,
) : Serializable
