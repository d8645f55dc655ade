/*
 * Last summon outcome, made of result and error strings, a summon id and a score bonus that
 * defaults to 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonLastResult : BaseBean() {
    var result: String? = null
    var summon_id: String? = null
    var error: String? = null
    var task_score_bonus: Int = 0
}
