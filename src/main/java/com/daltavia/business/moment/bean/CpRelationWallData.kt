package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** A wedding relation wall: the couple, the relation's grade, and the wall backgrounds. */
class CpRelationWallData : BaseBean() {
    var grade: Int = 0
    var brideGroom: Person? = null
    var bride: Person? = null
    /** The wall backgrounds by level, and the one the wall uses now. */
    var bg_list: List<RelationBg>? = null
    var current_bg: RelationBg? = null

    class Person : BaseBean() {
        var avatar: String? = null
        var nickname: String? = null
        /** The person's title on the wall. */
        var tittle: String? = null
    }

    /** A wall background, unlocked at relation level [rank]. */
    class RelationBg : BaseBean() {
        var id: Int? = null
        var rank: Int = 0
        var preview_url: String? = null
        var detail_url: String? = null
        var is_unlock: Boolean = false
        var is_expire: Boolean = false
    }
}
