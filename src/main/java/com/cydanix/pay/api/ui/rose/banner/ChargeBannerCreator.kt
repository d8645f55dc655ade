/*
 * Builds one full-size image view per banner slot and links its click to analytics and navigation.
 * createView loads the picture from a URL when one is present, otherwise from a resource id. Data
 * that is not an AdInfo yields an empty image with no click handling. On click,
 * trackOneYuanPackClick reports an event only for route paths that contain the
 * one_yuan_gift_dialog marker and a scene parameter. After that, the supplied onClickAction
 * receives the AdInfo, or JumpHelper opens its route when no action was given.
 */
package com.cydanix.pay.api.ui.rose.banner

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import com.cydanix.ads.bean.AdInfo
import com.cydanix.view.banner.BannerCreator2
import com.daltavia.core.common.listeners.NoDoubleClickListener
import analytics.IdentityManager
import imageload.ImageLoader
import app.jump.JumpHelper

class ChargeBannerCreator(val onClickAction: ((Any) -> Unit)? = null) : BannerCreator2 {

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context, position: Int, data: Any?): View {
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (data is AdInfo) {
            // A non-empty picUrl wins over picRes; if both are missing, the view stays blank but
            // still gets the click listener.
            if (data.picUrl.isNullOrEmpty().not()) {
               ImageLoader.load(view, data.picUrl)
            } else if (data.picRes != null) {
                data.picRes?.let { imageRes ->
                    view.setImageResource(imageRes)
                }
            }
            view.setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Tracking runs first in both branches, so the event is reported whether a
                    // custom action or the route jump follows.
                    trackOneYuanPackClick(data.routePath)
                    if (onClickAction != null) {
                        onClickAction?.invoke(data)
                    } else {
                        JumpHelper.open(data.routePath)
                    }
                }
            })
        }
        return view
    }

    private fun trackOneYuanPackClick(path: String?) {
        if (path.isNullOrEmpty() || (path.contains("one_yuan_gift_dialog") == false)) {
            return
        }
        
        // 使用正则表达式解析路径中的scene参数
        val sceneRegex = Regex("scene=([^&]+)")
        val match = sceneRegex.find(path)
        // For a path like "one_yuan_gift_dialog?scene=home&x=1" the captured group is "home"; with
        // no scene parameter the method returns without reporting.
        val scene = match?.groupValues?.getOrNull(1) ?: return
        
        // 上报common_popup_click事件
        val tracker = AnalysisSdk.getService(IdentityManager::class.java)
        // When the identity service is not available the click is simply not tracked.
        if (tracker != null) {
            val event = AnalyticsEvent("common_popup_click")
            event.put("\$title", "one_yuan_pack_entrance")
            event.put("popup_type", "one_yuan_pack_entrance")
            event.put("popup_button_content", "click")
            event.put("attachment_id", scene)
            tracker.track(event)
        }
    }

}
