/*
 * Shows the gift panel for the conversation page, reusing GiftBasePanel behaviour with a chat
 * layout and five gift box tabs. bindView creates the view binding and then sets up the piggy
 * entry. Every view property reads that binding, so none may be read before bindView runs. Banner
 * calls from the BannerView and GiftBannerView contracts are passed to a GiftBannerViewImpl, while
 * GiftBannerPresenter receives this panel as its views and loads banner data into it. The guard,
 * wealth and member panel hooks and the box and image banner updates do nothing here.
 */
package com.daltavia.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cyvanex.ConfigManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.gift.common.bean.GiftBannerBean
import com.daltavia.business.gift.common.panel.GiftPanel
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.banner.BannerView
import com.daltavia.business.gift.view.panel.banner.GiftBannerPresenter
import com.daltavia.business.gift.view.panel.banner.GiftBannerViewImpl
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.databinding.GiftPanelChatBinding
import com.daltavia.business.gift.view.panel.view.GiftRedDotView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.gift.config.GiftPanelBoxType
import app.gift.config.PageName
import app.gift.config.PanelType
import app.gift.panel.GiftBannerView
import app.gift.panel.GiftPanelView
import app.gift.remote.GiftRepository
import app.gift.res.GiftLayoutRes
import app.jump.JumpHelper
import app.util.isNullString

internal class GiftChatPanel : GiftBasePanel(GiftLayoutRes.chatPanel), GiftPanelView, BannerView {

    /**
     * Null until bindView assigns it.
     */
    private var _binding: GiftPanelChatBinding? = null

    /**
     * The !! throws NullPointerException if this is read before bindView, and every view getter
     * below goes through it.
     */
    private val binding get() = _binding!!
    private val TAG = GiftChatPanel::class.java.simpleName

    /**
     * Marks this panel as the conversation page, with the conversation gift box category and
     * isNotInRoom set to false.
     */
    override var mConfig = GiftPanel.PanelConfig().apply {
        panelType = PageName.Conversation
        giftBoxCategory = PanelType.CONVERSATION
        isNotInRoom = false
    }

    override val buyRoseBtn: View get() = binding.giftBtnBuyRose

    override val sendGiftView: TextView
        get() = binding.giftTvSend
    override val roseAmountView: TextView
        get() = binding.giftTvRoseAmount
    override val pigletAmountView: TextView
        get() = binding.giftTvPigletAmount
    override val giftNumView: TextView
        get() = binding.giftTvNum
    /**
     * A new map is built on each read, and each build sets mEnableSelectMultiNum to true again on
     * the classic, daily check and piece packet sub-panels. The avatar and official announcement
     * sub-panels keep whatever setting they already have.
     */
    override val subGiftPanels: Map<GiftPanelBoxType, IGiftSubPanel>
        get() = mutableMapOf<GiftPanelBoxType, IGiftSubPanel>().apply {
            put(GiftPanelBoxType.CLASSIC, binding.giftSubPanelClassic.apply { mEnableSelectMultiNum = true })
            put(GiftPanelBoxType.AVATAR, binding.giftSubPanelAvatar)
            put(GiftPanelBoxType.DAILY_CHECK, binding.giftSubPanelDailyCheck.apply { mEnableSelectMultiNum = true })
            put(GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT, binding.giftSubPanelOfficialAnnouncement)
            put(GiftPanelBoxType.PIECE_PACKET, binding.giftSubPanelPiecePacket.apply { mEnableSelectMultiNum = true })
        }

    /**
     * Each read returns a new empty map, so this panel has no tab pop-ups or red dots, and
     * anything written into these maps is lost.
     */
    override val subGiftPanelTabPopus: MutableMap<GiftPanelBoxType, View>
        get() = mutableMapOf()
    override val subGiftPanelRedDots: MutableMap<GiftPanelBoxType, GiftRedDotView>
        get() = mutableMapOf()

    /**
     * Uses the same five box types as subGiftPanels, so each tab view pairs with the sub-panel of
     * its type.
     */
    override val subGiftPanelTabs: MutableMap<GiftPanelBoxType, View>
        get() = mutableMapOf<GiftPanelBoxType, View>().apply {
            put(GiftPanelBoxType.CLASSIC, binding.giftTvClassicTab)
            put(GiftPanelBoxType.AVATAR, binding.giftTvAvatarTab)
            put(GiftPanelBoxType.DAILY_CHECK, binding.giftTvDailyCheckTab)
            put(GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT, binding.giftTvOfficialAnnouncementTab)
            put(GiftPanelBoxType.PIECE_PACKET, binding.giftTvPiecePacketTab)
        }

    private var bannerListener: GiftBannerView.BannerListener? = null

    /**
     * Holds the banner state; the banner listener and show and hide methods below only forward to
     * it.
     */
    private val bannerImpl: GiftBannerViewImpl = GiftBannerViewImpl()

    override fun setBannerListener(listener: GiftBannerView.BannerListener?) {
        bannerImpl.setBannerListener(listener)
    }

    override fun getBannerListener(): GiftBannerView.BannerListener? {
        return bannerImpl.getBannerListener()
    }

    override fun <T : GiftBannerBean> showBanner(data: List<T>?) {
        bannerImpl.showBanner(data)
    }

    /**
     * Gives the helper the real banner view to drive; showBanner passes binding.giftBannerView
     * here before it asks the presenter for data.
     */
    fun setBanner(banner: GiftBannerView?) {
        bannerImpl.setBannerController(banner)
    }

    override fun hideBanner() {
        bannerImpl.hideBanner()
    }

    override fun updateCpBlindBoxBannerView(gift: Gift?) {

    }

    override fun updateCommonBoxBannerView() {

    }

    override fun updateBlindBoxBannerView(show: Boolean) {

    }

    override fun updateImageBannerView(img: String?, url: String?) {

    }

    /**
     * The binding is assigned first because initListener reads binding.giftPiggyEntry.
     */
    override fun bindView(view: View, savedInstanceState: Bundle?) {
        _binding = GiftPanelChatBinding.bind(view)
        initListener()

    }

    /**
     * Built with the panel, before any binding exists. It gets this panel twice, as its gift panel
     * view and as its banner view, along with the GiftRepository object.
     */
    private var bannerPresenter: GiftBannerPresenter = GiftBannerPresenter(this, this, GiftRepository)

    private fun showBanner() {
        setBanner(binding.giftBannerView)
        // A null presenterId is passed as an empty string, along with the room model's current
        // value.
        bannerPresenter.showGiftBanner(mConfig.presenterId.orEmpty(), roomModel.value)
    }

    override fun initializeView() {
        super.initializeView()
    }

    override fun showGuardLevelPanel(data: GuardWallBean?) {
    }

    override fun showWealthLevelPanel(data: GiftRoseResponse?) {
    }

    override fun showMemberPanel() {
    }

    private fun initListener() {
        // Read once, when the panel binds. A null snapshot value gives a null url through the safe
        // calls below, while a value of another type would throw ClassCastException.
        val configuration = ConfigManager.getConfigurationSnapshot().get() as AppConfiguration?
        val giftConfig = configuration?.h5_common_cfg
        val getPiggyUrl = giftConfig?.get_piggy_url
        // The piggy entry is only shown when an H5 url is configured
        if (isNullString(getPiggyUrl)) {
            binding.giftPiggyEntry.visibility = View.GONE
        } else {
            binding.giftPiggyEntry.visibility = View.VISIBLE
        }
        // getPiggyUrl is captured when the listener is set, so later configuration changes do not
        // alter the page this entry opens.
        binding.giftPiggyEntry.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                JumpHelper.openUrl(getPiggyUrl)
            }
        })
    }
}
