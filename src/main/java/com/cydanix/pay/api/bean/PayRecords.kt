package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/** One recharge order: total_fee in fen, result_code 1 when paid. */
class DealRecord : BaseBean() {
    var desc: String? = null
    var created_at: String? = null
    var out_trade_no: String? = null
    var total_fee: Long? = null
    var result_code: Int? = null
}

/** Silver coins spent on one gift. */
class PayConsumeRecord : BaseBean() {
    var desc: String? = null
    var created_at_date: String? = null
    var gift_price: Long? = null
}

class ReceiveGiftRecord : BaseBean() {
    var desc: String? = null
    var amount: Long? = null
    /** Seconds since the epoch. */
    var created_timestamp: Long? = null
}

class SendGiftRecord : BaseBean() {
    var desc: String? = null
    /** Silver coins paid. */
    var cost_count: Long? = null
    /** Wealth gained. */
    var amount: Long? = null
    /** Seconds since the epoch. */
    var created_timestamp: Long? = null
}

class ConsumeWrapper : BaseBean() {
    var list: List<PayConsumeRecord>? = null
}

class ReceiveGiftRecordList : BaseBean() {
    var list: List<ReceiveGiftRecord>? = null
}

class SendGiftRecordList : BaseBean() {
    var list: List<SendGiftRecord>? = null
}

/** One piggy-bank transaction. */
class PiggyTransactionBean : BaseBean()
