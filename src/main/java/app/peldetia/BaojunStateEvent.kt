package app.peldetia

import app.eventbus.BusEvent

/**
 * Baojun 状态事件
 */
class BaojunStateEvent(val needShow: Boolean, val isBaojunDefeated: Boolean) : BusEvent()
