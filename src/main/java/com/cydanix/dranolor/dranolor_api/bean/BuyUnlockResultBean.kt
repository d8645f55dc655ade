/*
 * Result of an unlock purchase. can_used stays 0 unless it is set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class BuyUnlockResultBean : BaseBean() {
    var can_used = 0
}
