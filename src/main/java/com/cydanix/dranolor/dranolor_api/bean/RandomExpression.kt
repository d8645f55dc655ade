/*
 * Holds an expression's result, type and image URL, each null until set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class RandomExpression : BaseBean() {
    var expression_result: Int? = null
    var expression_type: Int? = null
    var expression_url: String? = null

}
