/*
 * Groups the ad lists for each page placement. Each list stays null when its JSON key is absent.
 */
package com.cydanix.ads.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

data class AdsBean(
    @SerializedName("open_screen")
    var appAds: List<AdInfo>? = null,
    @SerializedName("open_screen_cd")
    var appAdCd: Long = 3600,
    @SerializedName("chat_page")
    var conversationListAds: List<AdInfo>? = null,
    @SerializedName("live_page")
    var liveAds: List<AdInfo>? = null,
    @SerializedName("party_page")
    var partyPage: List<AdInfo>? = null,
    @SerializedName("family_square")
    var familySquare: List<AdInfo>? = null
) : BaseBean()
