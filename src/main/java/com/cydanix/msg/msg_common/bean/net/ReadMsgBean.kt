/*
 * Holds the other party's read time, profile and presence for a chat, plus frame ids for both
 * avatars.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class ReadMsgBean : BaseBean() {

    var target_read_at: String? = null
    var target_nickname: String? = null
    var target_id: String? = null
    var target_avatar_url: String? = null
    var target_chat_frame: Int = 0 //对方头像外的挂件
    var self_chat_frame: Int = 0 //对方视角自己的头像下的挂件
    var is_vip: Boolean = false //是否是vip
    var target_active_at: Long? = null //对方活跃时间
    var online: Int = 0 //是否在线
    var avatar_open: Boolean? = null //对方头像是否开启
    /**
     * Defaults to 1, unlike the 0 defaults of the other Int fields.
     */
    var rank:Int = 1
}
