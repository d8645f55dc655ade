package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A running pet interplay; touch_duration is in milliseconds. */
class InterPlay : BaseBean() {
    var touch_duration: Long? = null
}
