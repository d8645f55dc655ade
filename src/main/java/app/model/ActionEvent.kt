/*
 * Bus event with an integer action plus optional timestamp, tag and code.
 */
package app.model

import app.eventbus.BusEvent

class ActionEvent(var action: Int) : BusEvent() {
    var timeMillis: Long = 0
    var tag: String? = null // tag字符串
    var code = 0 // 事件码
    companion object {
    }

}
