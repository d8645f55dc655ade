/*
 * Builds one banner page for BannerCreator2. It inflates the item layout. When the data is an
 * AdInfo, it loads the picture, opens the ad's route path on click and shows the content text in
 * the ad's color. Any other data gets the inflated layout with nothing bound.
 */
package com.cydanix.dranolor.dranolor_api.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import imageload.loadImage
import app.jump.JumpHelper
import app.util.isNullString
import com.cydanix.ads.bean.AdInfo
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.cydanix.view.banner.BannerCreator2
import com.daltavia.core.common.listeners.NoDoubleClickListener

class BannerCreator : BannerCreator2 {

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context, position: Int, data: Any?): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(LayoutIds.item_banner, null)
        val ivBanner = view.findViewById<ImageView>(
            DranolorApiConstants.iv_banner
        )
        val tvTimer = view.findViewById<TextView>(DranolorApiConstants.tv_banner_text)
        if (data is AdInfo) {
            loadImage(ivBanner, data.picUrl)
            ivBanner.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    JumpHelper.jump(data.routePath)
                }
            })

            // When isNullString is true for the content, the text label is hidden.
            if (data.content.isNullString()) {
                tvTimer.visibility = View.GONE
            } else {
                // A missing color uses the default. A string that Color.parseColor rejects also
                // falls back to the same default instead of throwing out of createView.
                val color = data.textColor ?: "#FF3803"
                val parseColor = try {
                    Color.parseColor(color)
                } catch (e: Throwable) {
                    Color.parseColor("#FF3803")
                }
                tvTimer.setTextColor(parseColor)

                tvTimer.visibility = View.VISIBLE
                tvTimer.text = data.content.toString()
            }
        }

        return view
    }
}
