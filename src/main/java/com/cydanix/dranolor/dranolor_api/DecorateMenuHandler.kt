/*
 * Handles a decoration menu pick. It matches the title against the configured resources by name
 * and, unless the current room already has that show type, asks the host's view model to set it.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.config.bean.WhiteRoomDecorateResource
import dranolor.state.DranoLorState
import app.env.ToastUtils

/**
 * 房间装扮菜单选择处理。
 * - 若名称命中配置，且目标show_type与当前不同，则以目标show_type发起setShowType。
 */
internal class DecorateMenuHandler(
    private val roomsDecorateBean: List<WhiteRoomDecorateResource>?,
    private val host: PublicLiveFragment
) : (String) -> Unit {

    override fun invoke(title: String) {
        onMenuSelected(title)
    }

    private fun onMenuSelected(title: String) {
        if (title == "取消") return
        val bean = roomsDecorateBean?.firstOrNull { it.name == title }
        // A null config list and an unmatched title both end here with the same toast; only the
        // cancel title returns silently.
        if (bean == null) {
            ToastUtils.show("配置未生效")
            return
        }
        // The check reads DranoLorState's room, but the request uses the id of the manager's
        // room.
        if (bean.show_type == DranoLorState.currentRoom?.show_type) {
            ToastUtils.show("当前已经是${bean.name}")
        } else {
            host.mViewModel?.setShowType(
                host.mDranoLorManager?.room?.id,
                bean.show_type
            )
        }
    }
}
