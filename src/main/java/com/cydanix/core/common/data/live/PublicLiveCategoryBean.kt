package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * Both names start null and are never checked here.
 */
class PublicLiveCategoryBean : BaseBean() {

    var tag_type_name: String? = null
    var tag_name: String? = null
}
