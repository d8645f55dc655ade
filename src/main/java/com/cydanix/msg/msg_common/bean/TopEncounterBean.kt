/*
 * Holds a user's profile and tag list, all nullable, with one helper that reads sex.
 */
package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

class TopEncounterBean : BaseBean() {

    var id: String? = null
    var member_id: String? = null
    var avatar_url: String? = null
    var nickname: String? = null
    var age_str: String? = null
    var sex: Int? = null //0-男 1-女

    var tags: MutableList<String>? = null

    /**
     * False when sex is null or 1.
     */
    fun isMale(): Boolean {
        return sex == 0
    }
}
