/*
 * Bundles an enter bonus and a guide room with a status and a target id.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class ChatLiveGuideSummary: BaseBean() {

    var enter_bonus: ChatLiveEnterBonus? = null
    var room: ChatLiveGuideRoom? = null
    var status: Int? = null
    var target_id: String? = null

}
