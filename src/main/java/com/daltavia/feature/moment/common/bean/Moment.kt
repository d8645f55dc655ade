package com.daltavia.feature.moment.common.bean

import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MomentImage
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.daltavia.core.common.bean.BaseBean

/** A moment (feed post) as the moment APIs return it, plus the list's own display state. */
class Moment : BaseBean() {
    var moment_id: String? = null
    var type: String? = null
    var tab_id: String? = null
    var content: String? = null
    var member: Member? = null
    var moment_images: List<MomentImage?>? = null
    var moment_video: MomentVideo? = null
    var share_moment_tag: ShareMomentTag? = null
    var new_location_label: String? = null
    var created_at_unix: Long = 0L
    var comment_count: Int = 0
    /** The latest comment, shown under the moment. */
    var comment: MomentComment? = null
    var is_like: Boolean = false
    var emoji_url: String? = null
    var emojiData: MomentLikeEmojiBean? = null
    var recomId: String? = null
    var exptRecomId: String? = null
    var sensorType: String? = null
    /** Date header shown above the first moment of each day. */
    var divideDateStr: String? = null
    var isTopMoment: Boolean = false
    var isFirstMoment: Boolean = false

    class MomentVideo : BaseBean() {
        var url: String? = null
        var image_url: String? = null
        var song_original_id: String? = null
    }

    class ShareMomentTag : BaseBean() {
        var id: Int = 0
    }
}
