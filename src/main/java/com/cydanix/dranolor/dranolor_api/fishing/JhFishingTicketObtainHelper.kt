/*
 * Builds the list of ways to get fishing tickets from the server's source tips, and carries out
 * the action a user picks for one of them. loadObtainItems turns each tip into a display item
 * whose button label and enabled state come from the tip's completion flag. handleAction then
 * branches on the same source string. Mic-related sources look first for an online friend's
 * unlocked, non-fishing room other than the current one, then fall back to recommended rooms. The
 * gift-panel and sign actions close a hosting dialog first and run only after it is destroyed.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth.HttpClientManager
import app.env.ToastUtils
import event.EventMessage
import app.eventbus.EventBus
import app.fishing.room.JhFishingTicketObtainItem
import app.dranolor.api.DranoLorApi
import dranolor.state.DranoLorState
import app.gift.config.GiftPanelBoxType
import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.MomentLivingRoomBean
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.await
import httpcall.launchHttp

object JhFishingTicketObtainHelper {

    /**
     * The completed flag overrides every source, and unknown sources get a generic label, so the
     * text is never empty.
     */
    private fun getTaskActionText(source: String, completed: Boolean): String {
        if (completed) return "已完成"
        return when (source) {
            "mic", "live_duration", "go_mic" -> "去上麦"
            "cp_crystal", "friend_crystal" -> "去开水晶"
            "sign" -> "签到"
            "newbie", "register" -> "去领取"
            else -> "去完成"
        }
    }

    /**
     * Requests the first page of friends filtered by "in_room" and returns the first matching room
     * id with its room type, which may be null. A failed request gives an empty list and so null.
     */
    private suspend fun findFriendFootprintRoom(): Pair<Int, Int?>? {
        val result = HttpClientManager.create(DranoLorApi::class.java)
            .getJhFishingPlaymateList("in_room", 1)
            .await()
        val list = (result as? ApiResult.Success)?.data?.list.orEmpty()
        // A current room id that isn't numeric becomes null, so the inequality check then excludes
        // no friend's room.
        val currentRoomId = DranoLorState.currentRoom?.id?.toIntOrNull()
        return list.asSequence()
            .filter { it.online && it.room?.id != null && it.room?.id != currentRoomId }
            .filter { !it.room!!.lock_state }
            .filter { !it.isFishingRoom() }
            .mapNotNull { bean -> bean.room?.id?.let { roomId -> roomId to bean.room?.room_type } }
            .firstOrNull()
    }

    // Up to three tries for a recommended room in mode 24 that isn't the current room.
    private suspend fun findRandomNonFishingRoom(): Pair<Int, Int>? {
        repeat(3) {
            // An exception or a null result ends the whole search at once instead of using up
            // another try.
            val room = runCatching {
                HttpClientManager.create(DranoLorApi::class.java)
                    .getRecommendRooms("jh_fishing_ticket")
            }.getOrNull() ?: return null
            if (room.id <= 0) return null
            val currentRoomId = DranoLorState.currentRoom?.id?.toIntOrNull()
            if (currentRoomId != room.id && room.mode == DranoLorRoom.ROOM_MODE_THREE) {
                // The room type is always set to public here, whatever the recommended room's own
                // type is.
                return room.id to DranoLorRoom.ROOM_TYPE_PUBLIC
            }
        }
        return null
    }

    /**
     * For example, " 3/5 " becomes "（3/5）", "(3/5)" stays as it is, and null or blank input gives
     * an empty string.
     */
    fun formatProgressText(raw: String?): String {
        val text = raw?.trim().orEmpty()
        if (text.isEmpty()) return ""
        return if (text.startsWith("（") || text.startsWith("(")) text else "（${text}）"
    }

    fun handleAction(fragment: Fragment?, source: String) {
        if (fragment == null) return
        when (source) {
            "newbie", "register" -> ToastUtils.showToast("请查看钓鱼大礼包或完成新人引导")

            "cp_crystal", "friend_crystal" -> showGiftPanelAfterDismiss(fragment, GiftPanelBoxType.CP_BLIND_BOX)
            "sign" -> showSignTaskDialog(fragment)
            "go_mic", "mic", "live_duration" -> {
                fragment.lifecycleScope.launchHttp {
                    // The recommended-room fallback runs only when the friend search returns null.
                    val room = findFriendFootprintRoom() ?: findRandomNonFishingRoom()
                    if (room == null) {
                        ToastUtils.showToast("暂无可用房间")
                    } else {
                        Router.build("/live/join")
                            .withObject(
                                "live_params",
                                LiveParamsBean().apply {
                                    room_id = room.first
                                    room_type = room.second
                                    n_type = 1
                                    enter_type = "jh_fishing_ticket_go_mic"
                                    force_join = true
                                    autoOnMic = true
                                },
                            )
                            .navigate()
                    }
                }
            }

            "garden_upgrade" -> Router.build("/cyrerex/garden/dialog").navigate()
            else -> ToastUtils.showToast("暂不支持该获取途径")
        }
    }

    private fun showGiftPanelAfterDismiss(fragment: Fragment?, boxType: GiftPanelBoxType) {
        // The fragment may be null; the extension then treats it as not a dialog and runs the
        // action immediately.
        fragment.runAfterDismiss {
            openGiftPanel(boxType)
        }
    }

    suspend fun loadObtainItems(): List<JhFishingTicketObtainItem> {
        val tips = (HttpClientManager.create(DranoLorApi::class.java)
            .getJhFishingTicketSourceTips()
            .await() as? ApiResult.Success)?.data?.sources.orEmpty()

        // Tips whose source is null or blank after trimming are dropped. The trimmed value is kept
        // so that handleAction's string matches apply to it.
        return tips.mapNotNull { tip ->
            val source = tip.source?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            JhFishingTicketObtainItem(
                source = source,
                title = tip.title.orEmpty(),
                subtitle = tip.subtitle.orEmpty(),
                count = tip.count,
                buttonText = getTaskActionText(source, tip.isCompleted),
                enabled = !tip.isCompleted,
                progressText = formatProgressText(tip.progress_text),
            )
        }
    }

    private fun showSignTaskDialog(fragment: Fragment?) {
        fragment.runAfterDismiss {
            Router.build("/cyrerex/family/task/sign_dialog").navigate()
        }
    }

    private fun openGiftPanel(boxType: GiftPanelBoxType) {
        // The panel is requested through the event bus, so only subscribers listening for
        // "gift_panel" react to it.
        EventBus.post(
            EventMessage(
                "gift_panel",
                OpenGiftPanelBean().apply {
                    firstMode = boxType
                    useNewMemberPanel = false
                },
            ),
        )
    }

    // Runs the action once a shown dialog is destroyed, otherwise right away.
    private fun Fragment?.runAfterDismiss(action: () -> Unit) {
        val dialog = this as? DialogFragment
        if (dialog != null && dialog.isAdded) {
            // The observer is added before dismissing, so the destroy event cannot be missed. It
            // removes itself before running the action, so the action fires once.
            dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    action()
                }
            })
            // dismissAllowingStateLoss does not throw if the fragment's state was already saved.
            dialog.dismissAllowingStateLoss()
        } else {
            action()
        }
    }

    private fun MomentLivingRoomBean.isFishingRoom(): Boolean {
        // Missing nested fields become empty strings, which never match, so such rooms count as
        // non-fishing.
        val tagName = room?.ext?.game_card?.tag_type_name.orEmpty()
        val title = room?.title_theme.orEmpty()
        return tagName.contains("钓鱼") || title.contains("钓鱼")
    }
}
