/*
 * Pairs a mutable list of live chat messages with a has_more flag.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveChatMsgListWrapper : BaseBean() {
    var has_more = false
    var msg_list: MutableList<PublicLiveChatMsgBean>? = null
}
