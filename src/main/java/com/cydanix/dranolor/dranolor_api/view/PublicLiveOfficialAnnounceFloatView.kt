package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R

/** An official (CP) announcement, or with a cert label a friend certification, of two members. */
class PublicLiveOfficialAnnounceFloatView(context: Context) : TopFloatView(context) {
    class OfficialAnnounceViewData {
        var member1: Member? = null
        var member2: Member? = null
        var friendCertLabel: String? = null
        var room_id: Int? = null
        var type: Int? = null
    }

    fun bindData(data: OfficialAnnounceViewData) {
        val firstNickname = data.member1?.nickname ?: ""
        val secondNickname = data.member2?.nickname ?: ""
        textView.text = if (data.friendCertLabel.isNullOrBlank()) {
            context.getString(R.string.float_official_announce_main, firstNickname, secondNickname)
        } else {
            context.getString(R.string.float_friend_cert_main, firstNickname, secondNickname, data.friendCertLabel)
        }
    }
}
