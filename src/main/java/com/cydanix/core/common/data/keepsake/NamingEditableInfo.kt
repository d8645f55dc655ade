package com.cydanix.core.common.data.keepsake

import com.daltavia.core.common.bean.BaseBean

/** The naming (专属称呼) a naming event carries, as the member may edit it; expire_at is in seconds. */
class NamingEditableInfo : BaseBean() {
    var naming_id: String? = null
    var naming_type: String? = null
    var naming_name: String? = null
    var remaining_changes: Int? = null
    var recommended_names: List<String>? = null
    var expire_at: Long = 0
}
