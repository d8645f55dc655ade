/*
 * Handles a room-type menu pick by its title. It finds the matching bean, refuses during games,
 * and skips picks that would leave the room unchanged. It then applies the music-room
 * preconditions and sends one request through the host. Fishing and mining targets go to the
 * host's switch methods, a same-mode pick inside a fishing or mining room resets the show type,
 * and any other pick asks the view model to change the mode.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChangeModeBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import fridaygame.FridayGameLogic
import dranolor.state.DranoLorState
import m2game.M2GameLogic
import app.env.ToastUtils

/**
 * 切换房型的菜单点击处理。
 * - 从钓鱼/采矿房切到同模式的普通房型时调用 setShowType；
 * - 音乐房（mode == 30）需要麦上且不在PK中；
 * - 其余情况调用 switchRoomMode(切换房型)。
 */
internal class ChangeModeMenuHandler(
    private val changeModeList: List<PublicLiveChangeModeBean>,
    private val host: PublicLiveFragment
) : (String) -> Unit {

    override fun invoke(title: String) {
        onMenuSelected(title)
    }

    private fun onMenuSelected(title: String) {
        if (title == "取消") return
        // Titles are matched on modeName; the cancel entry or an unknown title ends the call
        // without a toast.
        val bean = changeModeList.firstOrNull { it.modeName == title } ?: return

        // 游戏中禁止切房型
        if (FridayGameLogic.isGaming(DranoLorState.currentRoom) ||
            M2GameLogic.isGaming(DranoLorState.currentRoom)) {
            ToastUtils.show("游戏中，不能切换房型")
            return
        }

        val currentRoom = host.mDranoLorManager?.room

        // Example: in a fishing room of mode 5, a fishing bean of mode 5 does nothing, while a
        // fishing bean of mode 7 goes on to switchToJhFishingRoom.
        val isFishingSwitch = bean.showType == DranoLorRoom.SHOW_TYPE_JH_FISHING &&
            currentRoom?.isJhFishingRoom() == true && bean.mode == currentRoom.mode

        val isMiningSwitch = bean.showType == DranoLorRoom.SHOW_TYPE_JH_MINING &&
            currentRoom?.isJhMiningRoom() == true && bean.mode == currentRoom.mode

        // A null showType with the same mode counts as no change only outside fishing and mining
        // rooms; inside them it falls through to the reset branch below.
        val isSameNormalSwitch = bean.showType == null &&
            currentRoom?.let { bean.mode == it.mode && !it.isJhFishingRoom() && !it.isJhMiningRoom() } == true

        // With no current room, all three flags are false and the pick continues.
        if (isFishingSwitch || isMiningSwitch || isSameNormalSwitch) return

        // 房主正在播放音乐时先关闭音乐
        if (currentRoom?.checkIsOwner(host.mCurrentMember?.id) == true && currentRoom.isPlayingMusic()) {
            DranoLorState.currentManager()?.getMusicPlayer()?.closeMusic()
        }

        // 切到音乐房需麦上
        if (bean.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY) {
            val me = currentRoom?.getMemberById(host.mCurrentMember?.id)
            // A missing member or one not on the mic is refused.
            if (!(me?.isInMic() ?: false)) {
                ToastUtils.show("切换音乐房需要先上麦哦~")
                return
            }
        }

        // PK中切音乐房拦截
        if (bean.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY) {
            // Any of the three PK indicators blocks the switch, each with the same toast.
            if (currentRoom?.isCpPkIng == true) {
                ToastUtils.show("PK中无法切换音乐房")
                return
            }
            if (currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_PK) {
                ToastUtils.show("PK中无法切换音乐房")
                return
            }
            if (currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_GAME_PKING) {
                ToastUtils.show("PK中无法切换音乐房")
                return
            }
        }

        // Only showType picks the branch; bean.mode is passed on as the target.
        when (bean.showType) {
            DranoLorRoom.SHOW_TYPE_JH_FISHING -> {
                host.switchToJhFishingRoom(bean.mode)
            }
            DranoLorRoom.SHOW_TYPE_JH_MINING -> {
                host.switchToJhMiningRoom(bean.mode)
            }
            else -> {
                // The same mode with a null showType while in a fishing or mining room means going
                // back to the plain room. setShowType gets -1 instead of a target show type.
                if (bean.showType == null && currentRoom != null && bean.mode == currentRoom.mode &&
                    (currentRoom.isJhFishingRoom() || currentRoom.isJhMiningRoom())) {
                    // 同模式：从钓鱼/采矿房切回
                    host.mViewModel?.setShowType(currentRoom.id, -1)
                } else {
                    // 模式切换
                    host.mViewModel?.switchRoomMode(
                        host.mDranoLorManager?.room?.id,
                        bean.mode
                    )
                }
            }
        }
    }
}
