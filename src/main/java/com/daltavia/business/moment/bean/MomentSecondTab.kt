package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** A sub tab of the recommended moments page (0 = all, 2 = same city); [tab_selected] marks the shown one. */
class MomentSecondTab : BaseBean() {
    var tab_id: Int = 0
    var tab_title: String? = null
    var tab_selected: Boolean = false
}
