/*
 * Holds one page of family square rooms, one further room in self, the page number, a more-pages
 * flag and a type.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

class FamilySquareListWrapper : BaseBean() {

    var self: DranoLorRoom? = null
    var page: Int = 0
    var has_more: Boolean = false
    var type: Int = 0

    var list: List<DranoLorRoom>? = null
}
