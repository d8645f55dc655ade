/*
 * Pairs a mode number with its display name and an optional show type.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

data class PublicLiveChangeModeBean(
    var mode: Int,
    var modeName: String,
    var showType: Int? = null,
) : BaseBean()
