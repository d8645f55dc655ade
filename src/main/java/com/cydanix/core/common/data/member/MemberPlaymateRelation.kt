/*
 * Holds a member's playmate relation status plus original and discounted per-minute gold prices,
 * and derives whether the relation is free and which price to show.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * 捞人关系状态
 * 原捞人价格、本次捞人价格默认值为0，取值discount_gold_pay_pm,original_gold_pay_pm
 */
class MemberPlaymateRelation : BaseBean() {

    var status: String? = null
    var is_first_day_together: Boolean? = null
    var can_chat: Boolean? = false
    var original_gold_pay_pm: Int? = 0
    var discount_gold_pay_pm: Int? = 0

    fun isFree(): Boolean {
        return original_gold_pay_pm == 0 && discount_gold_pay_pm == 0
    }

    fun getShowPrice(): Int? {
        // The discount wins when it is not 0, so discount 5 with original 10 shows 5. A null
        // discount is not 0, so null is returned.
        if (discount_gold_pay_pm != 0) {
            return discount_gold_pay_pm
        }
        return if (original_gold_pay_pm != 0) {
            original_gold_pay_pm
        } else {
            0
        }
    }
}
