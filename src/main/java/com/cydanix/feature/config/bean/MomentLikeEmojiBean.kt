package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A like emoji from the config's moment_like_emoji list: a static icon and its animation. */
class MomentLikeEmojiBean : BaseBean() {
    var url: String? = null
    var svga_url: String? = null
}
