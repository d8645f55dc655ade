/*
 * Holds small-team rounds and depth, both starting at zero.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class IconStatus : BaseBean() {

    var small_team_rounds: Int = 0
    var small_team_depth: Int? = 0
}
