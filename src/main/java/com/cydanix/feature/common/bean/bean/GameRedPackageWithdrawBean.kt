package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** One cash-out stage of the game red-packet page: its amount, the silver coins it exchanges for and its unlock state. */
class GameRedPackageWithdrawBean : BaseBean() {
    var stage_id: Int = 0
    var money_name: String? = null
    /** Amount of the stage in the unit the monthly cap counts in (100 is the one-yuan stage). */
    var money_value: Long = 0L
    var exchange_rose: Long = 0L
    /** Cash-outs left on this stage; 0 means none left. */
    var limit_times: Int = 0
    var is_locked: Boolean = false
    /** Stage kind: "invite_new", "limit_first", "limit_first_158" (garden level stage), ... */
    var stage_hint: String? = null
    var unlock_hint: String? = null
    var first_pay_active: Boolean = false
    var gardenCurrentLevel: Int = 0
    var gardenTotalLevel: Int = 0
    var extra: Extra? = null

    class Extra : BaseBean() {
        var isGarden: Boolean = false
    }
}
