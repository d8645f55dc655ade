/*
 * Describes an invited member by id, nickname, avatar link and sex, where sex defaults to 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonInviteMember : BaseBean() {
    var id: String? = null
    var nickname: String? = null
    var avatar_url: String? = null
    var sex: Int = 0
}
