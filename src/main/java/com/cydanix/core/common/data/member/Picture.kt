/*
 * A data class, so equals and hashCode compare id, path and status. JvmField exposes the
 * properties as plain Java fields.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

data class Picture(
    @JvmField var id:Int,
    @JvmField var path: String = "",
    @JvmField var status: Int = 0
): BaseBean()
