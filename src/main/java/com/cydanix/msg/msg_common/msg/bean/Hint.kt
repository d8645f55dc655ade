/*
 * Holds several hint texts and picks which one to show in getHintContent.
 */
package com.cydanix.msg.msg_common.msg.bean

import app.util.isNullString
import com.daltavia.core.common.bean.BaseBean

class Hint : BaseBean() {

    companion object {
        const val HINT_TYPE_RELATION_FREEZE_WARN = "relation_freeze_warn"
    }

    var target_content: String? = null
    var member_content: String? = null
    var target_id: String? = null
    var hint_type: String? = null
    var content: String? = null
    var show_type = 0
    var intimacy_score: Int? = null
    var freeze_threshold: Int? = null

    /**
     * For the freeze-warning type, meId is ignored: it takes content, then member_content, each
     * kept only when isNullString is false for it, else target_content, which may be null.
     * Otherwise it returns "" when isNullString(meId) holds, member_content when meId equals
     * memberId, and target_content in every other case.
     */
    fun getHintContent(meId: String?, memberId: String): String? {
        return if (hint_type == HINT_TYPE_RELATION_FREEZE_WARN) {
            content?.takeIf { isNullString(it).not() }
                ?: member_content.takeIf { isNullString(it).not() }
                ?: target_content
        } else if (isNullString(meId)) {
            ""
        } else {
            if (meId == memberId) member_content else target_content
        }
    }
}
