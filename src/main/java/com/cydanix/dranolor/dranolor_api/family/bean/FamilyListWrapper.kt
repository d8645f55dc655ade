/*
 * Holds a list of rooms plus a separate mine entry, both null until they are filled.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

class FamilyListWrapper : BaseBean() {
    var list: List<DranoLorRoom>? = null
    var mine: DranoLorRoom? = null
}
