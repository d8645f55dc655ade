package user.event

import app.eventbus.BusEvent

/**
 * @param kickOut(bool),是否需要踢出(踢出时为true)
 * @param time(long) 事件发生时间
 * @param logoutDays 账号注销后可撤销的天数, 只有注销时给出
 * @param from(string) 标记是哪里发的事件
 * */
class KickOutPolicy(val kickOut: Boolean = false, val time: Long = System.currentTimeMillis(), val isAudit: Boolean = false, val logoutDays: Int? = null, private val from: String = "") : BusEvent() {

    /**
     * Omits isAudit and logoutDays; time defaults to the millisecond clock at construction.
     */
    override fun toString(): String {
        return "${KickOutPolicy::class.java.simpleName}(kickOut=$kickOut,time=$time,from=$from)"
    }
}
