/*
 * Predicate that matches messages whose type is exactly the restaurant order-collab type string.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

object RestaurantOrderCollabFilter : (MsgBeanImpl) -> Boolean {
    override fun invoke(msg: MsgBeanImpl) = msg.msgType == "JhRestaurantOrderCollab"
}
