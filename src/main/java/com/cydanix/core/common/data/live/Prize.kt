/*
 * Immutable record nesting one PrizeX; equals and copy cover all five fields.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

data class Prize(
    val lv: Int? = null,
    val prize: PrizeX? = null,
    val ratio: Int? = null,
    val reward_lv: Int? = null,
    val total: Int? = null
) : BaseBean()
