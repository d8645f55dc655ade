package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** One entry of the moment notifications (replies and likes to my moments). */
class ReplyNotification : BaseBean() {
    /** What the notification is about, handed to the preview screen as "meta_type". */
    enum class MetaType { COMMENT, LIKE }
}
