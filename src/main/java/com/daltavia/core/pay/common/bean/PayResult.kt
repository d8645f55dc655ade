package com.daltavia.core.pay.common.bean

/** Outcome of a payment, posted on the event bus when the pay SDK answers. */
class PayResult(val success: Boolean, val payMethod: String? = null, val message: String? = null) {
    fun isSuccess(): Boolean = success
}
