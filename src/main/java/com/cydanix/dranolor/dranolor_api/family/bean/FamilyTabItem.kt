/*
 * Describes one tab by its name and whether it is selected.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyTabItem : BaseBean() {
    var name: String? = null
    var tab_selected: Boolean = false
}
