/*
 * Shows a rotating banner of ad entries in a live room and hides itself when no entry fits the
 * current room. bindData keeps its own copy of the incoming list. refreshData and
 * refreshVisibility reuse that copy, so nothing shows until bindData has run. Each path sends the
 * stored list through filterBannersWithRoomMode, which reads the room from DranoLorState, then
 * either sets the result as banner pages or hides the whole view.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.isNullString
import com.cydanix.ViewUtils
import com.cydanix.ads.bean.AdInfo
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBannerViewBinding
import com.cydanix.dranolor.dranolor_api.view.adapter.BannerCreator
import logging.Logger2
import dranolor.state.DranoLorState

class PublicLiveBannerView : FrameLayout {

    /**
     * Inflated in the init block, which runs before either constructor body, so initView already
     * sees a non-null binding.
     */
    private var binding : PublicLiveBannerViewBinding?= null
    /**
     * Stays null until bindData runs, so the refresh methods hide the view until then.
     */
    private var banners: ArrayList<AdInfo>? = null

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    init {
        binding = PublicLiveBannerViewBinding.inflate(LayoutInflater.from(context), this ,true)
    }


    /**
     * Returns an empty list in a JhMining room, null when banners is null, and otherwise the
     * entries whose exclude_room_modes lacks the current mode; for example, three entries with one
     * excluding the current mode give two pages.
     */
    private fun filterBannersWithRoomMode(banners: ArrayList<AdInfo>?): List<AdInfo>? {
        if(DranoLorState.currentRoom?.isJhMiningRoom() == true){
            return emptyList()
        }
        val currentMode = DranoLorState.currentRoom?.mode
        Logger2.debug("PublicLiveBannerView", "filterBannersWithRoomMode:: before:: currentMode = $currentMode,size=${banners?.size}, banners = $banners")

        val filterMap = banners?.filter {
            !it.exclude_room_modes.contains(currentMode)
        }
        Logger2.debug("PublicLiveBannerView", "filterBannersWithRoomMode:: after:: currentMode = $currentMode,size=${filterMap?.size}, filter = $filterMap")

        return filterMap

    }

    private fun initView() {
        binding?.let {
            // Pages turn every 8000 ms; the selected dot is white and the others are
            // half-transparent white.
            it.banner.setAutoTurningTime(8000)
            it.indicator.setPointSelectColor(Color.parseColor("#FFFFFF"))
            it.indicator.setPointColor(Color.parseColor("#80FFFFFF"))
            it.banner.setIndicator(it.indicator, false)
            it.banner.setHolderCreator(BannerCreator())
        }
    }

    fun bindData(list: List<AdInfo>?) {
        // Clearing and refilling keeps later changes to the caller's list out of the pages, though
        // the AdInfo objects themselves are shared.
        if(this.banners == null) this.banners = ArrayList()
        this.banners?.clear()
        if (list != null) this.banners?.addAll(list)

        val getBanners = filterBannersWithRoomMode(this.banners)
        // A null or empty filtered result hides the view rather than showing an empty banner.
        if((getBanners?.size ?: 0) <= 0){
            ViewUtils.hide(this)
        } else {
            banners?.let {
                binding?.let {
                    it.banner?.setPages(getBanners)
                }
            }
            ViewUtils.show(this)
        }
    }

    fun refreshData(data: PublicLiveBannerActivityData?) {
        // Edits stored entries in place: an entry whose type equals the incoming type gets data's
        // text as content, and nothing changes when isNullString flags that type.
        banners?.let {
            for(item in it) {
                if(!isNullString(data?.type) && item.type == data?.type) {
                    item.type = data?.type
                    item.content = data?.text
                }
            }
        }

        // Filtering and setting the pages again makes the new text visible and also picks up any
        // room change since bindData.
        val getBanners = filterBannersWithRoomMode(this.banners)
        if((getBanners?.size ?: 0) <= 0){
            ViewUtils.hide(this)
        } else {
            getBanners?.let {
                binding?.let {
                    it.banner?.setPages(getBanners)
                }
            }
            ViewUtils.show(this)
        }
    }

    /**
     * Re-applies the room filter to the stored list without new data, so a room or mode change can
     * show or hide the banner.
     */
    fun refreshVisibility() {
        val getBanners = filterBannersWithRoomMode(this.banners)
        if((getBanners?.size ?: 0) > 0){
            banners?.let {
                binding?.let {
                    it.banner?.setPages(getBanners)
                }
            }
            ViewUtils.show(this)
        } else {
            ViewUtils.hide(this)
        }
    }

}
