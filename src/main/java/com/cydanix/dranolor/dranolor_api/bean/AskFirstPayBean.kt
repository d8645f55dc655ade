/*
 * Message payload for a first-pay prompt. Every property has a private setter, so outside code can
 * read the gift id and member id, but only this class assigns them.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class AskFirstPayBean : BaseBean() {
    var msgType: String? = null
        private set
    var ask_first_pay: AskFirstPayInfo? = null
        private set

    class AskFirstPayInfo : BaseBean() {
        var gift_id = 0
            private set
        var member_id: String? = null
            private set
    }
}
