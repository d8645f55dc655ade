package com.quararo.game.game_redpackage.ui.dialog

import com.daltavia.core.common.bean.BaseBean

/** What the invite share dialog shares: the page's [title], [desc], [image], link [url] and the full share text [content]. */
class InviteShareBean(
    val title: String?,
    val desc: String?,
    val image: String?,
    val url: String?,
    val content: String?,
) : BaseBean()
