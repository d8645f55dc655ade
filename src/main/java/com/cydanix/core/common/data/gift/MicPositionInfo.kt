package com.cydanix.core.common.data.gift

import com.daltavia.core.common.bean.BaseBean

/** Where a gift receiver's mic seat is on screen, for the effect's flight path. */
class MicPositionInfo : BaseBean() {
    /** The seat's centre on screen. */
    @Transient var position: android.graphics.PointF? = null
}
