package com.cydanix.feature.echo.echo_api.ui.dialog

import android.view.View
import app.auth.HttpClientManager
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.ui.recommend.RoomRecommendDialog
import httpcall.request
import pop.PopApi

/**
 * The on-mic red packet: the bonus for going on mic in a recommended room, and a button that joins it.
 * Opened without a room (the /echo route), it loads the recommended room itself.
 */
open class OnMicRedPacketDialog : RoomRecommendDialog() {

    override fun bind() {
        super.bind()
        val b = binding ?: return
        val bonus = info?.enter_bonus?.amount ?: 0L
        b.tvBonus.visibility = View.VISIBLE
        b.tvBonus.text = if (bonus > 0) "上麦领${bonus}元红包" else "上麦领红包"
        if (info?.btn_txt.isNullOrBlank()) b.tvJoin.text = "去上麦"
        if (info == null) {
            HttpClientManager.create(PopApi::class.java).getRecommendRoomPopBig().request(showError = false) {
                onSuccess { data: RecomRoomDialogInfo? ->
                    if (data != null && isAdded) {
                        info = data
                        bind()
                    }
                }
            }
        }
    }
}

/** The on-mic red packet for a room already known (the full-screen recommendation's room). */
class OnMicRedPacketDialog2 : OnMicRedPacketDialog() {
    companion object {
        fun newInstance(info: RecomRoomDialogInfo?) = OnMicRedPacketDialog2().withInfo(info)
    }
}
