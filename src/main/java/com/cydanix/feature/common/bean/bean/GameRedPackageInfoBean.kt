package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** The garden red packet preview (`garden_red_packets/preview`); amounts in fen. */
class GameRedPackageInfoBean : BaseBean() {
    /** The balance that can be cashed out. */
    var red_packet: Long = 0L
    var month_limit: Long = 0L
    /** Cashed out this month, counted against [month_limit]. */
    var month_cashed: Long = 0L
    var cash_stage: List<GameRedPackageWithdrawBean>? = null
    /** The stage the invite rewards are cashed out or exchanged through. */
    var fixed_invite_stage: GameRedPackageWithdrawBean? = null
    /** Recent cash-outs of other members, for the scrolling banner. */
    var cash_msgs: List<GameRedPackageWithdrawMsgBean>? = null
}
