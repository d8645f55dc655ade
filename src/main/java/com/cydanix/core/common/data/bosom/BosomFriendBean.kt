package com.cydanix.core.common.data.bosom

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/**
 * A close-friend relation between self_user and user. intimacy_relation is the relation type
 * (1 is CP); freeze_status 1 means the relation is frozen.
 */
class BosomFriendBean : BaseBean() {
    var user: User? = null
    var self_user: User? = null
    var intimacy_relation: Int? = null
    var intimacy_score: Int? = null
    var intimacy_score_total: Int? = null
    var intimacy_score_text: String? = null
    var relationName: String? = null
    var cp_week_rank: Int? = null
    var intimacy_level: Int? = null
    var on_live_mins: Int? = null
    var on_live_one_round_mins: Int? = null
    var rings: List<Gift>? = null
    var intimacy_score_icon: String? = null
    var has_been_day: Int? = null
    var check_in_streak_days: Int? = null
    var clock_in_fire: Int? = null
    var freeze_status: Int? = null
    var protect_expire_at: Long? = null
    var unlock_money: Int? = null
    var show_official_cp: Boolean? = null
    var cert_auth_icon_cyrerex: String? = null
    var keepsake: Gift.Extra? = null
    /** -1 marks an empty slot (invite a friend). */
    var relation_type: Int? = null
    /** The paid slot to unlock, added after the friends. */
    var isUnLockItem: Boolean = false

    class User(
        var id: String? = null,
        var nickname: String? = null,
        var avatar_url: String? = null,
        var age: Int? = null,
        var sex: Int? = null,
    ) : BaseBean()
}
