/*
 * Maps banner activity JSON under renamed keys and lets an existing banner absorb a newer one
 * through refreshNewData. Fields are overwritten only by usable incoming values, so a partial
 * update keeps the earlier ones; type is never merged.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.util.isNullString
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class PublicLiveBannerActivityData : BaseBean() {
    @SerializedName(value = "avatar_url")
    var bgUrl: String? = null
    @SerializedName(value = "svga_url")
    var svgaUrl: String? = null
    @SerializedName(value = "content")
    var text: String? = null
    @SerializedName(value = "android_jump_route")
    var android_jump_route: String? = null
    @SerializedName(value = "jump_url")
    var jump_h5_url: String? = null
    @SerializedName(value = "type")
    var type: String? = null
    @SerializedName(value = "android_width")
    var width: Int? = null
    @SerializedName(value = "android_height")
    var height: Int? = null
    @SerializedName(value = "to_expend_txt")
    var toExpendTxt: String? = null

    /**
     * Mutates and returns this same instance, so calls can be chained; the argument is only read,
     * and a null argument changes nothing.
     */
    fun refreshNewData(bannerData: PublicLiveBannerActivityData?): PublicLiveBannerActivityData {
        if (bannerData == null) {
            return this
        }
        // String fields are copied only when isNullString is false for the incoming value;
        // otherwise the current value stays.
        if (!isNullString(bannerData.bgUrl)) {
            this.bgUrl = bannerData.bgUrl
        }
        if (!isNullString(bannerData.svgaUrl)) {
            this.svgaUrl = bannerData.svgaUrl
        }
        if (!isNullString(bannerData.text)) {
            this.text = bannerData.text
        }
        if (!isNullString(bannerData.jump_h5_url)) {
            this.jump_h5_url = bannerData.jump_h5_url
        }
        if (!isNullString(bannerData.android_jump_route)) {
            this.android_jump_route = bannerData.android_jump_route
        }
        // Sizes get no such check: any non-null width or height, including 0, replaces the current
        // one.
        bannerData.width?.let {
            this.width = it
        }
        bannerData.height?.let {
            this.height = it
        }
        bannerData.toExpendTxt?.let {
            if (!isNullString(it)) {
                this.toExpendTxt = it
            }
        }
        return this
    }
}
