/*
 * Defines the gift panel that callers configure and embed. Callers change a PanelConfig through
 * setConfig's receiver lambda and register a SendListener, either directly or through the builder
 * DSL. They then call beforeGetFragment before getFragment, which builds the Fragment for a target
 * member, scene and brand. Later calls switch sub-panels, resend a gift or swap targets on the
 * live panel.
 */
package com.daltavia.business.gift.common.panel

import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import app.gift.config.AppBrand
import app.gift.config.GiftPanelBoxType
import app.gift.config.PageName
import app.gift.config.PanelType
import app.gift.config.RoomType
import app.gift.panel.GiftMemberPanelHost

/**
 * 包含 全部礼物面板功能的外观，行为。
 */
interface GiftPanel : GiftMemberPanelHost {

    // methods
    fun setConfig(update: PanelConfig.() -> Unit)

    fun setSendListener(listener: SendListener)

    /**
     * Runs the block on a fresh SendListenerBuilder, then registers an adapter that sends each
     * callback to whichever handler the block stored. Callbacks whose handler stayed null do
     * nothing.
     */
    fun setSendListener(block: SendListenerBuilder.() -> Unit) {
        val builder = SendListenerBuilder().apply(block)
        setSendListener(object : SendListener {
            override fun <T : Gift> onGiftClicked(gift: T?) {
                with(builder) { giftClickHandler?.invoke(gift) }
            }

            // The generic gift and member list are passed on unchanged, since T and M fit the
            // builder's Gift and List<Member> parameter types.
            override fun <T : Gift, M : Member> onGiftSend(gift: T?, target: List<M>?, boxCategory: String?) {
                with(builder) { giftSendHandler?.invoke(gift, target, boxCategory) }
            }

            override fun onSendResult(result: GiftSend?, message: String?) {
                with(builder) { sendResultHandler?.invoke(result, message) }
            }

            // With no checkHandler set, the safe call yields null and the elvis turns it into
            // true, so sending is allowed by default. This adapter therefore never returns null,
            // even though the interface allows it.
            override fun onCheckSend(gift: Gift, targetMembers: List<Member>?): Boolean? = with(builder) {
                checkHandler?.invoke(gift, targetMembers)
            } ?: true
        })
    }

    // getFragment 之前，设置属性
    fun beforeGetFragment()

    fun getFragment(
        target: Member?,
        sceneId: String?,
        sceneType: RoomType,
        targetSource: AppBrand
    ): Fragment?

    fun hide()

    // 直接传需要跳转到哪个面板
    fun changeSubPanelAndTab(type: GiftPanelBoxType, tabOnly: Boolean = false)

    fun repeatSendGift(lastSuccessGift: Gift, lastSuccessGiftTargetMembers: List<Member>)

    fun updateTarget(newTarget: Member)
    fun updateTargetMembers(newTargets: List<Member>)

    interface SendListener {
        // 点击礼物 通知业务方
        fun <T : Gift> onGiftClicked(gift: T?)

        // 通知业务方调用发送
        fun <T : Gift, M : Member> onGiftSend(gift: T?, target: List<M>?, boxCategory: String?)

        // 面板拿到结果
        fun onSendResult(result: GiftSend?, message: String?)

        // 业务方返回业务判定的结果
        fun onCheckSend(gift: Gift, targetMembers: List<Member>?): Boolean?
    }

    /**
     * Holds one optional handler per callback. Each onX function only assigns its lambda, so
     * calling it twice keeps the last one. The handler vars are public and can also be set
     * directly.
     */
    class SendListenerBuilder {
        var giftClickHandler: ((Gift?) -> Unit)? = null
        var giftSendHandler: ((Gift?, List<Member>?, String?) -> Unit)? = null
        var sendResultHandler: ((GiftSend?, String?) -> Unit)? = null
        var checkHandler: ((Gift, List<Member>?) -> Boolean)? = null

        fun onGiftSend(init: (Gift?, List<Member>?, String?) -> Unit) {
            giftSendHandler = init
        }

        fun onCheckSend(init: (Gift, List<Member>?) -> Boolean) {
            checkHandler = init
        }

        fun onGiftClick(init: (Gift?) -> Unit) {
            giftClickHandler = init
        }

        fun onSendResult(init: (GiftSend?, String?) -> Unit) {
            sendResultHandler = init
        }
    }

    interface Marker

    /**
     * All fields are vars, so the setConfig lambda can change them in place. Fields left unset
     * keep these defaults, for example roomMode 0 and isNotInRoom and enabled true.
     */
    data class PanelConfig(
        var firstMode: GiftPanelBoxType? = null,
        var panelType: PageName? = null,
        var giftBoxCategory: PanelType? = null,
        var recomId: String? = null,
        var roomMode: Int = 0,
        var presenterId: String? = null,
        var isNotInRoom: Boolean = true,
        var mOrientation: IGiftSubPanel.Orientation? = null,
        var fromPage: String? = null, // 页面信息
        var selectGiftId: Int? = null,
        var enabled: Boolean = true,
        /** False keeps the panel on [firstMode]. */
        var canSwitchBoxType: Boolean = true
    )
}
