/*
 * Invite request naming its target; roomId defaults to 0.
 */
package com.cydanix.msg.msg_api.net

import com.daltavia.core.common.bean.BaseBean

class FishingInviteRequest(val targetId: String, val roomId: Long = 0) : BaseBean()
