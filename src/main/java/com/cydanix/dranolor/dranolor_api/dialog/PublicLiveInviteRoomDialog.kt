/*
 * Shows a room invitation from a host member and reports the user's choice back to that host.
 * bindData must run before the view is first created. onCreateView builds the binding once, fills
 * the avatar and text from the host, and then reuses it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogInviteRoomBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import httpcall.request
import imageload.ImageLoader

/**
 * A game room invitation (GAME_ROOM_INVITE) from [bindData]'s host. Each answer — busy (0),
 * think about it (1), enter now (2) — is sent to the host through reply_invite and closes the dialog.
 */
class PublicLiveInviteRoomDialog : BaseDialogFragment() {
    private var host: Member? = null
    private var mBinding: PublicLiveDialogInviteRoomBinding? = null

    fun bindData(host: Member?) {
        this.host = host
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogInviteRoomBinding.inflate(inflater, container, false).apply {
                // avatar_url is preferred, and avatar is used when it is null.
                ImageLoader.load(ivAvatar, host?.avatar_url ?: host?.avatar, 0, true)
                tvContent.text = "${host?.nickname.orEmpty()}邀请你进入房间"
                tvBusy.setOnClickListener { reply(0) }
                tvLater.setOnClickListener { reply(1) }
                tvEnter.setOnClickListener { reply(2) }
            }
        }
        return mBinding?.root
    }

    private fun reply(receive: Int) {
        // With no host id, no request is made, yet the dialog still closes; the empty request
        // callback ignores the response.
        host?.id?.let { HttpClientManager.getApi(DranoLorApi::class.java).replyGameRoomInvite(it, receive).request { } }
        dismissAllowingStateLoss()
    }
}
