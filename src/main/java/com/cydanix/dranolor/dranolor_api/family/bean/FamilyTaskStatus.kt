/*
 * Holds a nullable map from string keys to integer values.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyTaskStatus : BaseBean() {

    var receivable_map: Map<String, Int>? = null
}
