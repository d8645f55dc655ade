/*
 * Feeds the ads that have a picture into the banner, whose pages come from
 * ConversationBannerCreator.
 */
package com.cydanix.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cydanix.ads.adapter.ConversationBannerCreator
import com.cydanix.ads.bean.AdInfo
import com.cydanix.view.banner.Banner
import strings.isNullString

/** The message list's ad banner: hidden without ads with a picture, else turns through them. */
class ConversationListBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Banner(context, attrs) {

    init {
        setHolderCreator(ConversationBannerCreator())
    }

    fun bindData(ads: List<AdInfo>?) {
        // Ads failing the isNullString check on picUrl are dropped, and a null list becomes empty.
        val list = ads?.filter { !it.picUrl.isNullString() }.orEmpty()
        visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // Turning stops before the pages are replaced; it restarts only for two or more pages, so
        // a single page stays still.
        stopTurning()
        setPages(list)
        if (list.size > 1) startTurning()
    }

    fun setData(ads: List<AdInfo>?) = bindData(ads)
}
