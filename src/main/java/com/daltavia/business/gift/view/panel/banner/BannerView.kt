/*
 * Declares what a banner host must do: show a typed list of banner beans, hide it, and get or set
 * the click listener.
 */
package com.daltavia.business.gift.view.panel.banner

import app.gift.panel.GiftBannerView
import com.daltavia.business.gift.common.bean.GiftBannerBean

interface BannerView {

    /**
     * 显示
     */
    fun <T : GiftBannerBean> showBanner(data: List<T>?)

    fun hideBanner()

    fun getBannerListener(): GiftBannerView.BannerListener?

    fun setBannerListener(listener: GiftBannerView.BannerListener?)

}
