package com.daltavia.business.moment.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.Moment

/** One entry of the moment notifications (replies and likes to my moments). */
class ReplyNotification : BaseBean() {
    var id: String? = null
    /** "comment" or "like". */
    var type: String? = null
    var content: String? = null
    var comment_id: String? = null
    var member: Member? = null
    var moment: Moment? = null

    /** What the notification is about, handed to the preview screen as "meta_type". */
    enum class MetaType { COMMENT, LIKE }
}
