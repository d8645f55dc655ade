/*
 * Describes a control event on a message, where each predicate tests only the first entry of
 * events against one code constant.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class ControlMsg : BaseBean() {
    companion object {
        const val NewChat = 0
        const val Recall = 1
        const val UpdateContent = 2
        /**
         * Codes without a constant, such as 3, make all four predicates false.
         */
        const val UpdateIntegralValue = 6
    }

    var events: ArrayList<Int>? = null // 消息事件列表
    var msg_id: String? = null // 消息id
    var update_field_map: HashMap<String, String>? =
        null //待更新字段名，对应值
    var user_id: String? = null // 用户id

    /**
     * False when events is null or events.firstOrNull() returns null. Otherwise
     * that result is compared with NewChat.
     */
    fun isNewChat(): Boolean {
        // The local copy lets the mutable property be smart-cast; for events [1, 0] only isRecall
        // is true, and an empty list makes every check false.
        val events = events
        return events != null && events.firstOrNull() != null && events.firstOrNull() == NewChat
    }

    fun isRecall(): Boolean {
        val events = events
        return events != null && events.firstOrNull() != null && events.firstOrNull() == Recall
    }

    fun isUpdateContent(): Boolean {
        val events = events
        return events != null && events.firstOrNull() != null && events.firstOrNull() == UpdateContent
    }

    fun isUpdateIntegral(): Boolean {
        val events = events
        return events != null && events.firstOrNull() != null && events.firstOrNull() == UpdateIntegralValue
    }

}
