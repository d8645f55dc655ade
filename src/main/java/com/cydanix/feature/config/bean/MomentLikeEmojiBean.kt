package com.cydanix.feature.config.bean

// A like emoji of the config's moment_like_emoji list (see AppConfiguration); Moment holds one.
class MomentLikeEmojiBean {
    var url: String? = null
    var svga_url: String? = null
}
