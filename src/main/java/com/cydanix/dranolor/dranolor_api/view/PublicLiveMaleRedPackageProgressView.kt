package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.cydanix.core.common.data.member.Member
import router.Router

/**
 * The male guest's "连麦有礼" bar: how much of his red-packet minutes ([Member.carry_award]) are
 * left. Shown only for the receive_red scene; a tap opens the red packet dialog for him.
 */
class PublicLiveMaleRedPackageProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindData(member: Member?) {
        val award = member?.carry_award
        if (member == null || award?.scene != "receive_red") {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        progressBar.progress = (award.progress * 100).toInt()
        setOnClickListener {
            Router.build("/friend_live/show_red_packet_dialog")
                .withParam("id", member.id)
                .withParam("avatar", member.avatar_url)
                .navigate()
        }
    }
}
