/*
 * Card data with an optional CP id, icon, H5 page URL and member id; every field may be null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class CpConfessionCard : BaseBean() {

    var cp_id: Long? = null
    var icon: String? = null
    var h5_url: String? = null
    var member_id: Long? = null
}
