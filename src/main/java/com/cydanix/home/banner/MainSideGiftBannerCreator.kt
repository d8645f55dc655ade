/*
 * Creates the pages of the main screen's side gift banner. Each page inflates an image layout.
 * When the page's data is a MainSideGiftBannerItem, the page shows the item's drawable and sends
 * clicks, with repeat taps filtered out, to a route chosen by banner type. Both routes pass
 * from=click. Any other data gets a plain page with no image or click handler.
 */
package com.cydanix.home.banner

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import com.mltech.cyrerex.R
import com.cydanix.view.banner.BannerCreator2
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.AnalyticsEvent
import router.Router

/**
 * Logs the click through the IdentityManager analytics service. If getService returns null, the
 * event is skipped.
 */
private fun MainSideGiftBannerCreator.trackEntryClick(attachId: String) {
    val tracker = AnalysisSdk.getService(IdentityManager::class.java)
    tracker?.track(AnalyticsEvent("common_popup_click").apply {
        // The escaped dollar sign makes the key the literal text $title.
        put("\$title", "one_yuan_pack_entrance")
        put("popup_type", "one_yuan_pack_entrance")
        put("popup_button_content", "click")
        put("attachment_id", attachId)
    })
}

class MainSideGiftBannerCreator : BannerCreator2 {
    @SuppressLint("InflateParams")
    override fun createView(context: Context, position: Int, data: Any?): View {
        // With a null parent, the inflated root's layout params are ignored, and the banner
        // container must attach the view.
        val view = LayoutInflater.from(context).inflate(R.layout.main_side_gift_banner_img, null)
        val ivPic = view.findViewById<ImageView>(im.zego.goenjoy.R.id.iv_pic)
        if (data is MainSideGiftBannerItem) {
            ivPic.setImageResource(data.imageRes)
            ivPic.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    when (data.type) {
                        MainSideGiftBannerItem.BannerType.CP_GIFT -> {
                            // CP礼包
                            Router.build("/keepsake/cp_gift_package_gift_dialog")
                                .withParam("from", "click")
                                .navigate()
                        }
                        MainSideGiftBannerItem.BannerType.ONE_YUAN_GIFT -> {
                            // 1元礼包
                            trackEntryClick("tab_main")
                            Router.build("/keepsake/one_yuan_gift_dialog")
                                .withParam("from", "click")
                                .withParam("scene", "tab_main")
                                .navigate()
                        }
                        else -> {
                            // ignore
                        }
                    }

                }
            })
        }
        // A view is returned for any data, so the banner always has a page to show.
        return view
    }

}
