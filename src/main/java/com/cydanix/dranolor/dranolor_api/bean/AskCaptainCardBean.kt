/*
 * Message payload about a captain card. msyType can be read from outside but only set inside the
 * class. The nested info holds a cold time and whether to show the ask.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class AskCaptainCardBean : BaseBean() {
    var msyType: String? = null
        private set
    var ask_captain_card: AskCaptainCardInfo? = null

    class AskCaptainCardInfo : BaseBean() {
        var cold_time = 0
        var show_ask = false
    }
}
