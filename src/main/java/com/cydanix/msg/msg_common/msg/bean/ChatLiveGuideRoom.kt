/*
 * Groups room details such as avatars, lock state, online count and room ids.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class ChatLiveGuideRoom : BaseBean() {
    var avatar_icons: List<String>? = null
    var avatar_url: String? = null
    var lock_state: Boolean? = null
    /**
     * Unlike the other fields, mic_state is non-null and stays 0 unless set.
     */
    var mic_state: Int = 0
    var mode: Int? = null
    var nickname: String? = null
    var online_count: Int? = null
    var preview: String? = null
    var room_id: Int? = null
    var room_type: Int? = null
    var tag_name: String? = null

}
