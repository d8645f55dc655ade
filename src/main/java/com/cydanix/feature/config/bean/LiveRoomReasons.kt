/*
 * Holds two nullable, mutable ReasonBean lists kept under separate keys.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class LiveRoomReasons : BaseBean() {

    var kickouted_reasons: MutableList<ReasonBean>? = null

    var kickout_reasons: MutableList<ReasonBean>? = null
}
