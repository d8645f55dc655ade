/*
 * Connects the public live room screen to the gift panel. The class keeps no state of its own: it
 * reads and writes the host's binding, panel, last gift id, last gift and last receivers through
 * constructor lambdas. Companion members filter room events, check mic-only gifts, and build the
 * panel configuration. After a send, updateGiftRepeatClick drives the repeat-click view, and
 * wrapSendSuccess gates the success callbacks. createMicPositionProvider turns members into screen
 * points for gift animations, falling back to an anchor view chosen by room mode.
 */
package app.dranolor

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import toast.showToast
import app.gift.config.GiftPanelBoxType
import app.gift.micposition.MicPositionProvider
import app.kit.dpToPx
import app.util.isNullString
import cyvanex.ConfigManager
import logging.Logger2
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.MicPositionInfo
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.daltavia.business.gift.common.panel.GiftPanel
import dranolor.state.DranoLorState
import app.eventbus.RoomEvent

/**
 * 公开直播间送礼相关的回调：礼物连击、送礼校验、礼物面板配置与礼物动画坐标定位。
 */
class GiftSendView(
    private val tag: String,
    private val getBinding: () -> FragmentPublicLiveBinding?,
    private val getGiftPanel: () -> GiftPanel?,
    private val getLastGiftId: () -> Int,
    private val setLastGiftId: (Int) -> Unit,
    private val setLastGift: (Gift?) -> Unit,
    private val setLastReceivers: (List<Member>?) -> Unit,
    private val refreshMicPositions: () -> Unit,
    private val getMicPositionList: () -> ArrayList<MicPositionInfo>?,
    private val findMicPositionInfos: (List<Member>?) -> List<MicPositionInfo>?,
    private val findReceiverPositions: (List<Member>?) -> List<PointF>?,
    private val toScreenPosition: (View, PointF) -> PointF?,
    private val canHandleSendSuccess: (GiftSend?) -> Boolean
) {

    companion object {
        // 房间号为空或与当前房间一致时才处理
        val isCurrentRoomEvent: (RoomEvent) -> Boolean = {
            it.roomId.isNullOrBlank() || it.roomId == DranoLorState.currentRoom?.id
        }

        // 麦上专属礼物只能送给麦上用户
        val micMemberGiftValidator: (Gift?, List<Member>?) -> Boolean = { gift, receivers ->
            if (gift != null && gift.category == Gift.MIC_MEMBER_CATEGORY) {
                // Passes if at least one receiver is on mic. A null or empty list gives false, so
                // a mic-only gift with no receivers shows the toast and is rejected.
                val isMicMember = receivers?.any {
                    DranoLorState.currentRoom?.getMicMemberById(it.id) != null
                } == true
                if (!isMicMember) {
                    showToast("该礼物只能送给麦上用户")
                }
                isMicMember
            } else {
                // A null gift, or a gift of any other category, passes without a check.
                true
            }
        }

        val emptyGiftCallback: (Gift?) -> Unit = {}

        /**
         * Builds a receiver lambda applied to PanelConfig. A preSelectGiftId of 0 or less becomes
         * null, so nothing is preselected. Switching the box type is disabled.
         */
        fun giftPanelConfig(boxType: GiftPanelBoxType, preSelectGiftId: Int?): GiftPanel.PanelConfig.() -> Unit = {
            firstMode = boxType
            canSwitchBoxType = false
            selectGiftId = preSelectGiftId?.takeIf { it > 0 }
        }
    }

    /**
     * Every success is logged, but it reaches onSuccess only when canHandleSendSuccess accepts the
     * record.
     */
    fun wrapSendSuccess(onSuccess: (GiftSend?, String?) -> Unit): (GiftSend?, String?) -> Unit = { send, msg ->
        Logger2.i(tag, "onSuccess record=$send")
        if (canHandleSendSuccess(send)) {
            onSuccess(send, msg)
        }
    }

    /**
     * Only the classic and classic blind box panels use repeat-click. Any other box type clears
     * the stored gift and receivers and hides the view.
     */
    fun updateGiftRepeatClick(gift: Gift?, receivers: List<Member>?, boxType: String?) {
        if (boxType == GiftPanelBoxType.CLASSIC_BLIND_BOX.value ||
            boxType == GiftPanelBoxType.CLASSIC.value
        ) {
            // A different gift, or a null gift, hides the running repeat-click first. Sending the
            // same gift again skips this hide.
            if (gift == null || getLastGiftId() != gift.id) {
                getBinding()?.repeatClickView?.hideRepeatClick()
            }
            // A null gift is recorded as -1.
            setLastGiftId(gift?.id ?: -1)
            var icon: String? = null
            if (gift != null && gift.category == Gift.BLIND_BOX_CATEGORY) {
                // The blind box icon is looked up in the live config by gift id. A missing config,
                // a missing entry or a blank URL falls back to the default drawable.
                val configuration: AppConfiguration? = ConfigManager.appConfigLive.get()
                icon = configuration?.blind_box_base_config
                    ?.blind_box_continuous_delivery
                    ?.firstOrNull { it.gift_id == gift.id }
                    ?.icon_url
                if (!isNullString(icon)) {
                    getBinding()?.repeatClickView?.setCircleImageUrl(icon ?: "")
                } else {
                    getBinding()?.repeatClickView?.setCircleImageRes(R.drawable.public_live_blind_box_default)
                }
            } else {
                getBinding()?.repeatClickView?.setCircleImageRes(R.drawable.public_live_gift_default)
            }
            // UI更新
            getBinding()?.repeatClickView?.setProgressStyle(
                Color.parseColor("#FCF7FF"),
                android.graphics.Color.TRANSPARENT,
                dpToPx(4)
            )
            // The count is receivers times gift count: 3 receivers with a gift count of 2 gives 6.
            // A null on either side gives 0. The view runs for 30000 ms.
            getBinding()?.repeatClickView?.showRepeatClick(
                (receivers?.size ?: 0) * (gift?.count ?: 0),
                3000L * 10
            )

            // The gift and receivers are stored before the panel is hidden, so a later repeat send
            // can use them.
            setLastGift(gift)
            setLastReceivers(receivers)
            getGiftPanel()?.hide()
        } else {
            setLastGift(null)
            setLastReceivers(null)
            getBinding()?.repeatClickView?.hideRepeatClick()
        }
    }

    fun createMicPositionProvider(): MicPositionProvider = object : MicPositionProvider {

        override fun getMicPosition(member: Member?): PointF? {
            // Positions are refreshed before each lookup, so the list matches the current layout.
            refreshMicPositions()
            if (member != null) {
                var micIndex = -1
                // mic_num is 1-based, so mic_num 3 becomes index 2. If several areas match, the
                // last one wins. A null mic_num gives -1 and is treated as off mic.
                DranoLorState.currentRoom?.mic_areas?.forEach { info ->
                    if (info.uid == member.id) {
                        micIndex = (info.mic_num ?: 0) - 1
                    }
                }
                // An index outside the refreshed list falls through to the anchor view.
                if (micIndex != -1 && micIndex > -1 && micIndex < (getMicPositionList()?.size ?: 0)) {
                    val info = getMicPositionList()?.get(micIndex)
                    if (info != null) {
                        return info.position
                    }
                }
            }
            // 不在麦上时，按房间模式定位到对应的视图
            val anchorView: View? = when (DranoLorState.currentRoom?.mode) {
                // Modes 20, 21, 24 and 100 anchor on the audience list. Modes 22, 31 and any other
                // mode anchor on giftAnchorView.
                20 -> getBinding()?.topView?.audienceList
                22, 31 -> getBinding()?.giftAnchorView
                21 -> getBinding()?.topView?.audienceList
                24 -> getBinding()?.topView?.audienceList
                100 -> getBinding()?.topView?.audienceList
                else -> getBinding()?.giftAnchorView
            }
            if (anchorView == null) {
                return null
            }
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            // The view's top-left screen coordinates are passed with the view to toScreenPosition.
            return toScreenPosition(anchorView, PointF(location[0].toFloat(), location[1].toFloat()))
        }

        // Delegates to the host lambda; the same holds for getReceiverPoints.
        override fun getMicPositionInfos(receivers: List<Member>?): List<MicPositionInfo>? {
            return findMicPositionInfos(receivers)
        }

        override fun getReceiverPoints(receivers: List<Member>?): List<PointF>? {
            return findReceiverPositions(receivers)
        }
    }
}
