package com.cydanix.dranolor.dranolor_api.gamematch.bean

import com.daltavia.core.common.bean.BaseBean

/** One player's row of a game match's settlement: rank, score, and whether the viewer followed or praised them. */
class GmMemberScore : BaseBean() {
    var id: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var rank: Int? = null
    var score: Int? = null
    var is_ai: Boolean = false
    var has_follow: Boolean = false
    var has_send: Boolean = false
}
