/*
 * Response fields: the apply_friend_status code and jump_url, each null unless set.
 */
package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

class ApplyFriendResult : BaseBean() {
    var apply_friend_status: Int? = null
    var jump_url: String? = null
}
