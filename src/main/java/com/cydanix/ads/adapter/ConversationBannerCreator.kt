/*
 * Builds one banner page for a BannerCreator2 host. It inflates the banner layout and, for AdInfo
 * data, loads the ad picture and routes taps to the ad's jump path.
 */
package com.cydanix.ads.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import adsres.AdLayouts
import adsres.AdIds
import imageload.ImageLoader
import app.jump.JumpHelper
import com.cydanix.ads.bean.AdInfo
import com.cydanix.view.banner.BannerCreator2
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ConversationBannerCreator : BannerCreator2 {
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context, index: Int, data: Any?): View {
        // This inflates with a null parent, so the root's layout params from the XML are dropped
        // until the banner host attaches the view.
        val v = LayoutInflater.from(context).inflate(AdLayouts.banner, null)
        val iv = v.findViewById<ImageView>(AdIds.bannerImage)
        // Any other data, including null, returns the bare layout with no image or click handler.
        if (data is AdInfo) {
            ImageLoader.load(iv, data.picUrl)
            iv.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    JumpHelper.jump(data.routePath)
                }

            })
        }
        return v
    }
}
