package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * type is a String here, while DranoLorInviteFriendBody.type is an Int.
 */
class DranoLorPushInfo : BaseBean() {

    var room_id: Int? = null
    var token: String? = null
    var type: String? = null
    var scene_type: String? = null   //场景
    var sender_avatar: String? = null  //发送者头像
    var sender_uid: String? = null     //发送者uid
    var nickname: String? = null       //发送者昵称
}
