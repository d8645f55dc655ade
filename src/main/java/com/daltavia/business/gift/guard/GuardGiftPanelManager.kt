/*
 * Manages two fragments inside a host FragmentManager: a guard gift panel and a gift effect
 * overlay. bind must come first, because it stores the manager and container ids and attaches the
 * effect panel at once. sendGuardGift creates the panel lazily, configures it, then shows or adds
 * it. It also registers a listener that lets mic-only gifts through only when some receiver is on
 * mic. When a send result comes back, the listener plays the effect and calls onSendSuccess.
 * updateGuardInfo forwards new guard data to the panel once the panel exists.
 */
package com.daltavia.business.gift.guard

import androidx.fragment.app.FragmentManager
import app.env.ToastUtils
import app.gift.config.AppBrand
import app.gift.config.GiftPanelBoxType
import app.gift.config.RoomType
import app.gift.panel.GuardGiftPanelView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.api.ui.GiftEffectView
import app.gift.service.GiftServices
import app.res.values.ValueIdsSecondary
import giftrecord.GiftRecordStore
import router.Router
import router.withParam

class GuardGiftPanelManager {

    private val tag: String = GuardGiftPanelManager::class.java.simpleName

    // 礼物面板
    private var giftPanel: GuardGiftPanelView? = null
    /**
     * The default 0 and a null passed to bind both end up as container id 0 when the fragment is
     * added.
     */
    private var giftPanelContainerId: Int? = 0

    // 特效面板
    private var effectPanel: GiftEffectView? = null
    /**
     * Looking up by this tag lets repeated calls reuse the attached effect fragment instead of
     * adding a second one.
     */
    private val effectPanelTag = "guard_gift_effect_panel"
    private var effectContainerId: Int? = 0

    /**
     * This stays null until bind. While it is null, every transaction below is skipped through the
     * safe calls.
     */
    private var fragmentManager: FragmentManager? = null

    fun bind(fragmentManager: FragmentManager?, giftPanelContainerId: Int?, giftEffectContainerId: Int?) {
        this.fragmentManager = fragmentManager
        this.giftPanelContainerId = giftPanelContainerId
        this.effectContainerId = giftEffectContainerId
        showEffectPanel()
    }

    fun showEffectPanel() {
        val fragment = fragmentManager?.findFragmentByTag(effectPanelTag)
        if (fragment == null) {
            effectPanel = GiftServices.createEffectPanel()
            effectPanel?.getFragment()?.let {
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state, but the change may then be lost on restore.
                fragmentManager?.beginTransaction()
                    ?.add(effectContainerId ?: 0, it, effectPanelTag)
                    ?.commitAllowingStateLoss()
            }
        } else {
            // Reusing the attached fragment keeps effectPanel pointing at the instance actually in
            // the FragmentManager.
            effectPanel = fragment as GiftEffectView
        }
    }

    // 显示送礼特效
    fun showGiftEffect(send: GiftSend) {
        // Calling this again makes sure the effect fragment is attached, or found again, before
        // the effect plays. When the fragment is already there, this is only a lookup.
        showEffectPanel()
        GiftRecordStore.record(send)
        effectPanel?.show(send)
    }

    /**
     * 送礼弹窗
     */
    fun sendGuardGift(member: Member?, guardTime: Long, sceneType: RoomType, sourceId: String?, onSendSuccess: (GiftSend) -> Unit) {
        // The panel is fetched once and kept, so later calls and updateGuardInfo work on the same
        // panel.
        if (giftPanel == null) {
            giftPanel = GiftServices.getService(GuardGiftPanelView::class.java)
        }

        // 配置礼物面板
        giftPanel?.setConfig {
            firstMode = GiftPanelBoxType.CLASSIC
            isNotInRoom = false
            fromPage = "guard"
        }

        // 尝试打开送礼弹窗
        val giftPanelFragment = giftPanel?.getFragment(member, sourceId, sceneType, app.gift.config.AppBrand.CYDANIX)
        if (giftPanelFragment != null) {
            // An already added fragment is only shown again, because adding the same fragment
            // twice would throw.
            if (giftPanelFragment.isAdded) {
                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(ValueIdsSecondary.enterAnim, ValueIdsSecondary.exitAnim)
                    ?.show(giftPanelFragment)
                    ?.commitAllowingStateLoss()
            } else {
                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(ValueIdsSecondary.enterAnim, ValueIdsSecondary.exitAnim)
                    ?.add(giftPanelContainerId ?: 0, giftPanelFragment, "gift_chat_panel")
                    ?.commitAllowingStateLoss()
            }
        }

        // Guard info is pushed on every call. The id is null when member is null.
        giftPanel?.setGuardInfo(member?.id, guardTime)

        giftPanel?.setSendListener {
            // 该类礼物只能送给麦上用户，有一个接收者在麦上即可送出
            onCheckSend { gift, list ->
                val memberCheck = gift != null && gift.category == Gift.micOnlyCategory()
                if (memberCheck) {
                    list?.forEach { member ->
                        val result = Router.build("/live/check/in/mic")
                            .withParam("member_id", member.id)
                            .navigate() as? Boolean
                        if (true == result) {
                            return@onCheckSend true
                        }
                    }
                    ToastUtils.showToast("该礼物只能送给麦上用户")
                    return@onCheckSend false
                }
                true
            }
            onGiftSend { _, _, _ ->
            }
            onSendResult { send, _ ->
                send ?: return@onSendResult
                showGiftEffect(send)
                onSendSuccess(send)
            }
        }
    }

    /**
     * This does nothing until sendGuardGift has created giftPanel.
     */
    fun updateGuardInfo(memberId: String?, guardTime: Long) {
        giftPanel?.setGuardInfo(memberId, guardTime)
    }
}
