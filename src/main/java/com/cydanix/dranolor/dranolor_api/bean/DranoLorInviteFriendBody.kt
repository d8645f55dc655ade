/*
 * Request data for inviting friends: a room id, a type, a relation and a list of user ids. Every
 * field is nullable and starts null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class DranoLorInviteFriendBody: BaseBean() {
    var room_id: Int? = null
    var type: Int? = null
    var uids: List<String>? = null
    var relation:Int? = null
}
