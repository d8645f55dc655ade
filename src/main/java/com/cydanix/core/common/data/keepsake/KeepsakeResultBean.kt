package com.cydanix.core.common.data.keepsake

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** The keepsake page of a pair (cp space / keepsakes): their relation, if any, and the keepsake gifts. */
class KeepsakeResultBean : BaseBean() {
    var relation: Relation? = null
    var gifts: List<Gift>? = null
    /** The keepsakes the member owns (one of them may be in use). */
    var owned_gifts: List<Gift>? = null

    /** intimacy_relation 0 means no relation yet, 1 is cp. */
    class Relation : BaseBean() {
        var user: Member? = null
        var intimacy_relation: Int = 0
        var relation_type: Int = 0
        var relationName: String? = null
        var has_been_day: Int = 0
        var intimacy_level: Int = 0
        var intimacy_score_text: String? = null
        var intimacy_score_icon: String? = null
    }
}
