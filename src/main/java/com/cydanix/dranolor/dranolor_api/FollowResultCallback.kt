/*
 * Applies the result of a follow or unfollow request to the room. On success it stores the new
 * relation, redraws both top bars and shows a toast chosen by relation (1 gives the follow text).
 * On failure it shows the server message.
 */
package com.cydanix.dranolor.dranolor_api

import app.env.ToastUtils
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

internal class FollowResultCallback(
    private val room: DranoLorRoom,
    private val relation: Int,
    private val fragment: PublicLiveFragment
) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, message: String?) {
        if (success) {
            room.relation = relation
            fragment.getMBinding()?.topView?.initViewByData(room)
            fragment.refreshJhFishingTopBar(room)
            ToastUtils.show(if (relation == 1) "关注成功" else "取消关注成功")
        } else {
            // Null and empty messages both fall back to the generic retry text.
            val text: String? = if (message.isNullOrEmpty()) "操作失败，请稍后重试" else message
            ToastUtils.show(text)
        }
    }
}
