/*
 * Declares the contract a gift panel view offers to code that drives it. It exposes read-only
 * scene, brand and configuration context, mutable target selection and two counters, and a map of
 * sub-panels keyed by box type. It also has commands to fill or refresh gifts, show level panels,
 * dialogs and banners, and hide the panel.
 */
package com.daltavia.business.gift.view.panel.panel

import android.content.Context
import app.gift.config.AppBrand
import app.gift.config.GiftPanelBoxType
import app.gift.config.RoomType
import app.gift.panel.GiftMemberListProvider
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.common.panel.GiftPanel
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse

interface GiftPanelView {

    val panelContext: Context

    val config: GiftPanel.PanelConfig?

    val sceneId: String

    val sceneType: RoomType

    val targetSource: AppBrand

    /**
     * The interface does not tie this list to targetMember below, so each implementation decides
     * how the two stay consistent.
     */
    var targetMembers: List<Member>

    var targetMember: Member?

    val mListener: GiftPanel.SendListener?

    val giftMemberListProvider: GiftMemberListProvider?

    val curSubGiftMode: GiftPanelBoxType

    /**
     * Mutable so implementations can add or replace the sub-panel held for a box type.
     */
    val subPanels: MutableMap<GiftPanelBoxType, IGiftSubPanel>

    var roseCounts: Long

    var pigletCounts: Long

    fun hide()

    fun refreshAssets()

    /**
     * 设置礼物数据
     */
    fun setSubPanelData(
        curSubGiftMode: GiftPanelBoxType,
        giftList: List<Gift>?,
    )

    /**
     * 展示财富等级面板
     */
    fun showWealthLevelPanel(response: GiftRoseResponse?)

    /**
     * 展示守护等级面板
     */
    fun showGuardLevelPanel(guardData: GuardWallBean?)

    fun refreshGifts(mode: GiftPanelBoxType)

    fun updateImageBannerView(img: String?, url: String?)

    fun buyRose()

    fun showRedDot(curMode: GiftPanelBoxType, show: Boolean, redDotStr: String)

    /**
     * cb takes no arguments; when it runs, if at all, is up to the implementation.
     */
    fun showGiftPayDialog(roseCount: Int, costType: Int?, cb: () -> Unit)

    fun showMemberPanel()

    /**
     * 展示佩戴框弹窗
     */
    fun showWearFrameDialog(callback: () -> Unit)
}
