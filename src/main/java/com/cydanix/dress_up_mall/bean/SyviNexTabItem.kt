/*
 * Tab label with its selected flag; data class equality compares both fields.
 */
package com.cydanix.dress_up_mall.bean

import com.daltavia.core.common.bean.BaseBean

data class SyviNexTabItem(
    var name: String,
    var tab_selected: Boolean
) : BaseBean()
