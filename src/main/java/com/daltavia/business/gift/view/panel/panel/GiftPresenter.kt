package com.daltavia.business.gift.view.panel.panel

import app.gift.config.GiftPanelBoxType
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member

/** Loads what a gift panel shows: the gift list of each tab, banners, the member's roses and guard info. */
interface GiftPresenter {
    fun refreshGiftList()
    fun requestBanner(mode: String)
    fun clearCache()
    fun requestGuardInfo(targetId: String)
    fun setLoading(refresh: Boolean)
    fun sendGiftToServer(gift: Gift?)
    fun changeSubPanel(subPMode: GiftPanelBoxType)
    fun fetchMember(memberId: String?, resultMember: (Member?) -> Unit)
    fun loadMemberRoses()
    fun showBannerFor(memberId: String?)
}
