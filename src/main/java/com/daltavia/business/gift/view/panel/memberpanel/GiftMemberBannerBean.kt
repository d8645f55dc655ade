package com.daltavia.business.gift.view.panel.memberpanel

/** A blind box banner of the room gift panel: CP box or friend box, its rule page, its text and button text. */
data class GiftMemberBannerBean(val isCp: Boolean, val jumpUrl: String?, val text: String?, val btnText: String?)
