/*
 * Holds the payment details for a public live room in a mutable bean whose fields all start as
 * null. pay_type is read against the nested PayType values, and the rose thresholds are grouped in
 * RoseSetting.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 公开直播支付信息实体
 */
class PublicLivePayInfo : BaseBean() {

    /** 支付方式，取值见 [PayType] */
    var pay_type: Int? = null

    var experience_card_count: Int? = null

    var rose_count: Int? = null

    var rose_setting: RoseSetting? = null

    var discount_rose: Int? = null

    var unlock_card_cost_cur_level: Int? = null

    var unlock_card_can_use_count: Int? = null

    var game_level: Int? = null

    var rose_exchange_unlock_card_price: Int? = null

    /**
     * 支持的支付方式，value 即 pay_type 的值
     */
    enum class PayType(val value: Int) {
        /**
         * pay_type is a plain Int, so codes outside 1 to 4 are not rejected here.
         */
        Free(1),
        Rose(2),
        ExperienceCard(3),
        UnlockCard(4);
    }

    class RoseSetting : BaseBean() {
        var first_level: Int? = null
        var second_level: Int? = null
    }
}
