/*
 * Mutable holder for piggy bank unlock details; every field is nullable, and only unlock_amount
 * starts non-null, at zero.
 */
package com.cyrerex.member.bean

import com.daltavia.core.common.bean.BaseBean

class PiggyBankUnlockData : BaseBean() {
    var arrival: String? = null
    var task_desc: String? = null
    var task_type: Int? = null
    var unlock_amount: Long? = 0
    var pool_type: Int? = null
    var title: String? = null
}
