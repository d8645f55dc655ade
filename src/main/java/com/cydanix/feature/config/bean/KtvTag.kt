/*
 * Pairs a tag id with a tag name; both are nullable strings.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class KtvTag : BaseBean() {
    var tag_id: String? = null
    var tag_name: String? = null
}
