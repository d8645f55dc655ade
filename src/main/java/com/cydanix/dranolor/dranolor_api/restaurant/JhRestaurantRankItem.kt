/*
 * One ranking row: rank, id, name, avatar and score, defaulting to zero or null.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep

import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantRankItem : BaseBean() {
    var rank: Int = 0
    var id: Long = 0L
    var name: String? = null
    var avatar: String? = null
    var score: Long = 0L
}
