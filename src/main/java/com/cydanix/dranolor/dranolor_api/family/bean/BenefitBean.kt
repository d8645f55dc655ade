/*
 * Holds four integer bonus amounts for a family, each starting at zero until set.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class BenefitBean : BaseBean() {
    var room_member_count_add = 0
    var grade_add = 0
    var group_deputy_add = 0
    var family_asset_add = 0
}
