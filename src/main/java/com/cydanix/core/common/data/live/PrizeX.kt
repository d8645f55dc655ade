/*
 * Immutable record of seven nullable fields defaulting to null, so PrizeX() builds an empty one.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

data class PrizeX(
    val icon: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val num: Int? = null,
    val object_id: Int? = null,
    val type: Int? = null,
    val value: Int? = null
) : BaseBean()
