package com.daltavia.business.gift.view.panel.banner

import app.gift.panel.GiftBannerView
import app.gift.remote.GiftRepository
import app.session2.MemberSession
import app.util.isNullString
import com.daltavia.business.gift.common.bean.GiftBannerBean
import com.daltavia.business.gift.common.configuration.GiftConfiguration
import com.daltavia.business.gift.common.panel.GiftPanel
import com.daltavia.business.gift.view.panel.bean.GiftBannerResponse
import prefs.PrefsHolder
import game.logging.Logger
import router.RouteBuilder
import router.Router

class GiftBannerPresenter(
    private val panel: GiftPanel?,
    private val bannerView: BannerView?,
    private val mRepository: GiftRepository?
) {

    private val tag = "GiftBannerPresenter"
    private var presenterId: String? = null

    /**
     * Returns null only for null input, otherwise a new list; e.g. with a rose bought and
     * presenterId equal to the own uid, skip_urls ".../first_pay", ".../boost_lottery", null and
     * ".../x" leave only ".../x".
     */
    private fun filterBanners(rawGiftBanners: List<GiftBannerBean>?): List<GiftBannerBean>? {
        if (rawGiftBanners == null) {
            return null
        }
        val filteredByBoughtRose: MutableList<GiftBannerBean> = mutableListOf<GiftBannerBean>().apply {
            rawGiftBanners.forEach {
                var shouldAdd = true
                // hasBoughtRose is called for every banner, so config and prefs are read and
                // logged once per item.
                if (hasBoughtRose()) {
                    Logger.get().i(tag, "filterData :: hasBuyRose")
                    val skipUrl = it.skip_url
                    // Once a purchase is known, a banner with no skip_url is dropped too, not only
                    // /first_pay links.
                    shouldAdd = skipUrl != null && !skipUrl.contains("/first_pay")
                }
                if (shouldAdd) {
                    add(it)
                }
            }
        }
        val filteredByMatcherStatus: MutableList<GiftBannerBean> = mutableListOf<GiftBannerBean>().apply {
            filteredByBoughtRose.forEach {
                var shouldAdd = true
                // This pass filters only when presenterId is not treated as null by isNullString
                // and equals the current uid; otherwise every banner passes through.
                if (!presenterId.isNullString()) {
                    val myId = MemberSession.getUid()
                    if (myId == presenterId) {
                        Logger.get().i(tag, "filterData :: matcher")
                        val skipUrl = it.skip_url
                        shouldAdd = skipUrl != null && !skipUrl.contains("/boost_lottery")
                    }
                }
                if (shouldAdd) {
                    add(it)
                }
            }
        }
        return filteredByMatcherStatus
    }

    private fun getBuyRoseKey(): String {
        val myId = MemberSession.getUid()
        // The key is per user, e.g. uid "42" gives "42pref_has_buy_rose"; a null uid leaves only
        // the bare suffix.
        return "${myId ?: ""}pref_has_buy_rose"
    }

    private fun hasBoughtRose(): Boolean {
        // Either source being true counts as bought; a missing product_config counts as false on
        // the remote side.
        val remoteHasBuyRose = GiftConfiguration.load().product_config?.paid ?: false
        val localHashBuyRose = PrefsHolder.get().readBoolean(getBuyRoseKey())
        Logger.get().i(tag, "hasBuyRose:: localHashBuyRose = $localHashBuyRose   remoteHasBuyRose = $remoteHasBuyRose")
        return remoteHasBuyRose || localHashBuyRose
    }

    private fun onBannersShown() {
        // The listener is set only when none exists yet, so repeated loads reuse the first one and
        // its captured panel.
        if (bannerView?.getBannerListener() == null) {
            bannerView?.setBannerListener(object : GiftBannerView.BannerListener {
                override fun <T : GiftBannerBean?> onBannerSelected(data: T?) {
                    panel?.hide()
                    Logger.get().i(tag, "banner#onItemClick:: skip_url = ${data?.skip_url}")
                    data?.skip_url?.let {
                        // Only links with the app's own scheme are navigated to, passed as the
                        // "url" parameter of the /schema route; the panel is hidden for any click.
                        if (it.startsWith("daltavia://")) {
                            RouteBuilder.withParam(Router.build(SCHEMA_ROUTER_PATH), "url", it).navigate()
                        }
                    }
                }

            })
        }
    }

    /**
     * 加载并显示礼物面板广告条
     * @param presenterId 用户ID
     * @param bannerScene 广告位置
     */
    fun showGiftBanner(presenterId: String, bannerScene: String) {
        Logger.get().i(tag, "showGiftBanner:: banner_scene=${bannerScene}，presenterId=$presenterId")
        // Stored before the request so the callback filters against this id; another call before
        // the callback returns replaces it.
        this.presenterId = presenterId
        mRepository?.loadBanners(bannerScene) { success: Boolean, data: GiftBannerResponse? ->
            if (success) {
                // A failed request and an empty filtered result both hide the banner.
                val filteredBanners = filterBanners(data?.data)
                if (!filteredBanners.isNullOrEmpty()) {
                    bannerView?.showBanner(filteredBanners)
                    onBannersShown()
                } else {
                    bannerView?.hideBanner()
                }
            } else {
                bannerView?.hideBanner()
            }
        }
    }

    companion object {
        private const val SCHEMA_ROUTER_PATH = "/schema"
    }
}
