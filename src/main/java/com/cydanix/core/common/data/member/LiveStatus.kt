/*
 * Live-room state for a member; Member.memberIsLiving treats only status 1 as living.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class LiveStatus : BaseBean() {
    @JvmField
    var id: String? = null
    @JvmField
    var scene_type = 0
    @JvmField
    var status = 0 //0:offline 1:online
}
