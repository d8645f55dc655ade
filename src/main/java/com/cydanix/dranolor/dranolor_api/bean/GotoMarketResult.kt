/*
 * Carries one flag, is_guide, which stays false unless set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GotoMarketResult : BaseBean() {
    var is_guide: Boolean = false
}
