/*
 * Holds one process-wide, mutable ChatToBossData, which starts as null.
 */
package app.animation

import com.cydanix.msg.msg_common.msg.bean.ChatToBossData

object ChatToBossHolder {
    var chatToBossData: ChatToBossData? = null
}
