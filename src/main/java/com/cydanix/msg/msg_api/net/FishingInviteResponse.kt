/*
 * Invite result holding a room id, 0 until filled.
 */
package com.cydanix.msg.msg_api.net

import com.daltavia.core.common.bean.BaseBean

class FishingInviteResponse() : BaseBean() {
    var roomId: Long = 0
}
