/*
 * One evaluation text with its id and a selected flag that starts false.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class EvaluateBean : BaseBean() {

    var evaluate: String? = null

    var id: Int = 0

    // 是否选择
    var selected: Boolean = false

}
