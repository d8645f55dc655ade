/*
 * Holds an online status code and text, and maps codes 1, 2 and 3 to online, leave and offline.
 * The companion function does the mapping without an instance, and getStatusValue delegates to it.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class OnlineStatus : BaseBean() {

    companion object {
        const val UNKNOWN = ""
        const val ONLINE = "online"
        const val LEAVE = "leave"
        const val OFFLINE = "offline"

        /**
         * Any code outside 1 to 3, such as 0 or 4, maps to UNKNOWN.
         */
        fun toOnlineStr(status: Int): String {
            return when (status) {
                1 -> ONLINE
                2 -> LEAVE
                3 -> OFFLINE
                else -> UNKNOWN
            }
        }
    }

    // 在线状态 1:在线，2：离开，3：离线
    @JvmField
    var status: Int = 0
    @JvmField
    var text: String? = null

    /**
     * Repeats the same mapping inline. For example, status 2 gives leave, and any code outside 1
     * to 3 gives the literal fallback.
     */
    fun getOnlineStr(): String {
        return when (status) {
            1 -> ONLINE
            2 -> LEAVE
            3 -> OFFLINE
            else -> ""
        }
    }

    fun getStatusValue(): String {
        return toOnlineStr(status)
    }
}
