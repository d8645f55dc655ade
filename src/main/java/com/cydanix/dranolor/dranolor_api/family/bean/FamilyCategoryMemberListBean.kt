/*
 * Wraps a nullable list of FamilyCategoryItem entries.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyCategoryMemberListBean : BaseBean() {
    var list: List<FamilyCategoryItem>? = null
}
