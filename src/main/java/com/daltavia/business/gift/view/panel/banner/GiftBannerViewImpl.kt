/*
 * Adapts a GiftBannerView controller to the BannerView interface by storing the controller and the
 * click listener and forwarding show, hide and listener calls to it. setBannerController has to
 * come first. Without it, show and hide only log an error and do nothing. A listener set earlier
 * is stored but never forwarded to a controller attached later.
 */
package com.daltavia.business.gift.view.panel.banner

import app.gift.panel.GiftBannerView
import com.daltavia.business.gift.common.bean.GiftBannerBean
import game.logging.Logger

internal class GiftBannerViewImpl : BannerView {
    private val tag = GiftBannerViewImpl::class.java.simpleName
    private var bannerController: GiftBannerView? = null // 礼物面板 banner view
    private var bannerListener: GiftBannerView.BannerListener? = null // 礼物面板 banner 点击监听

    fun setBannerController(bannerController: GiftBannerView?) {
        this.bannerController = bannerController
    }

    override fun getBannerListener(): GiftBannerView.BannerListener? {
        return bannerListener
    }
    /**
     * 隐藏 banner
     */
    override fun hideBanner() {
        if (bannerController == null) Logger.get().e(tag, "hideBanner:: banner == null,need setBanner()")
        bannerController?.hide()
    }

    override fun setBannerListener(bannerListener: GiftBannerView.BannerListener?) {
        Logger.get().i(tag, "setBannerListener:: ")
        this.bannerListener = bannerListener
        // A null listener is stored but not forwarded, so the controller keeps whichever listener
        // it had before.
        if (bannerListener != null) {
            bannerController?.setListener(bannerListener)
        }
    }

    override fun <T : GiftBannerBean> showBanner(data: List<T>?) {
        if (bannerController == null) Logger.get().e(tag, "showBanner:: banner == null ,need setBanner()")
        bannerController?.setData(data)
    }
}
