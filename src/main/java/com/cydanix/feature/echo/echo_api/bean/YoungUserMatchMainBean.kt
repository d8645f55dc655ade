package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The messages on the young-user match wall. */
class YoungUserMatchMainBean : BaseBean() {
    var msg_list: List<Data>? = null

    /** One wall message: who posted it and its tag type (selects the tag icon). */
    class Data : BaseBean() {
        var member_id: String? = null
        var avatar_url: String? = null
        var content: String? = null
        var msg_tag_type: Int? = null
    }
}
