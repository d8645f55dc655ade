package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** One pet interplay (touch) choice: its menu images. */
class InterPlayConfig : BaseBean() {
    var background_icon: String? = null
    var name_icon: String? = null
}
