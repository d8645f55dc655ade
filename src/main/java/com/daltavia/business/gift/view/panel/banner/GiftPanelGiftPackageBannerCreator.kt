/*
 * Banner creator for gift-package entries: it inflates a layout holding one image, and for
 * GiftPanelGiftPackageBannerItem items sets the image and a click handler that routes by package
 * type. The CP type opens a gift-package dialog route. The one-yuan type first logs a popup-click
 * event and then opens its dialog with a gift_panel scene, and other types do nothing. Items of
 * any other class get the bare layout with no image or click.
 */
package com.daltavia.business.gift.view.panel.banner

import analytics.IdentityManager
import event.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.analytics3.AnalysisSdk
import app.gift.res.GiftIdRes
import app.gift.res.GiftLayoutRes
import router.Router
import com.cydanix.view.banner.BannerCreator2
import com.daltavia.core.common.listeners.NoDoubleClickListener

class GiftPanelGiftPackageBannerCreator : BannerCreator2 {
    @SuppressLint("InflateParams")
    override fun createView(context: Context, position: Int, item: Any?): View {
        // The layout is inflated without a parent, so the root's layout attributes are not applied
        // here.
        val view = LayoutInflater.from(context).inflate(GiftLayoutRes.giftPackageBanner, null)
        val imageView = view.findViewById<ImageView>(GiftIdRes.bannerImage)

        if (item is GiftPanelGiftPackageBannerItem) {
            imageView.setImageResource(item.imageRes)

            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {

                    when (item.type) {
                        GiftPanelGiftPackageBannerItem.GiftPackageType.CP_GIFT -> {
                            // CP特惠礼包
                            Router.build("/keepsake/cp_gift_package_gift_dialog").withParam("from", "click").navigate()
                        }
                        GiftPanelGiftPackageBannerItem.GiftPackageType.ONE_YUAN_GIFT -> {
                            // 一元领取礼包

                            trackPopupClick("gift_panel")

                            Router.build("/keepsake/one_yuan_gift_dialog").withParam("from", "click").withParam("scene", "gift_panel").navigate()
                        }
                        else -> {}
                    }

                }
            })
        }

        return view
    }

    fun trackPopupClick(attachmentID: String?) {
        val identityManager = AnalysisSdk.getService(IdentityManager::class.java)

        // The event is sent only when the analytics service returns an IdentityManager; otherwise
        // the click goes untracked.
        identityManager?.let {
            val event = AnalyticsEvent("common_popup_click")
            // The title and popup type carry the same entrance name, while attachment_id carries
            // the caller's scene string.
            event.put("\$title", "one_yuan_pack_entrance")
            event.put("popup_type", "one_yuan_pack_entrance")
            event.put("popup_button_content", "click")
            event.put("attachment_id", attachmentID)
            it.track(event)
        }
    }
}
