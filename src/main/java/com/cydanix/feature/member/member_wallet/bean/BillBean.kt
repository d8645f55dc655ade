/*
 * Plain holder that the wallet data deserializes into. Every field is nullable and starts null, so
 * readers must handle a missing value rather than assume zero or false.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's wallet: red diamonds (score), cash balance (cents), exchange options and account counts. */
class BillBean : BaseBean() {
    var score: Long? = null
    var score_about_balance: Long? = null
    var balance: Long? = null
    var cash_freeze: Long? = null
    var cash_freeze_reason: String? = null
    var show_withdraw: Boolean? = null
    var show_wallet: Boolean? = null
    var withdraw_limit: Boolean? = null
    var change_limit: Boolean? = null
    var default_tab: Int? = null
    var score_to_balance: List<ExchangeTypeBean>? = null
    var score_to_coin: List<ExchangeTypeBean>? = null
    var balance_to_score: List<ExchangeTypeBean>? = null
    var count_follow: Int? = null
    var count_be_followed: Int? = null
    var count_visitor_all: Int? = null
    /**
     * Unlike the other counts this one is a String, so it is never read as a number here.
     */
    var count_visitor_new: String? = null
    var count_both_follow: Int? = null
}
