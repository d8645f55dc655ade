/*
 * Holds the title, description and image URL of one benefit, each nullable.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class JoinFamilyBenefitBean : BaseBean() {
    var desc: String? = null
    var imgUrl: String? = null
    var title: String? = null
}
