package com.daltavia.business.gift.view.panel.bean

/**
 * One gift-send request from the panel: to [targetId], or to every id in [memberIds] at once.
 * [costType] is the sku type ("rose" or "piglet"), [uuid] keeps a retried send from counting twice.
 */
class GiftSendBean(
    val giftId: Int,
    val packageGiftId: Int? = null,
    val targetSource: String? = null,
    val count: Int = 1,
    val panelType: String? = null,
    val sceneId: String? = null,
    val boxCategory: String? = null,
    val targetId: String? = null,
    val costType: String? = null,
    val uuid: String? = null,
    val memberIds: List<String>? = null,
)

/** Wearing an avatar frame from the package: the frame gift and its package entry. */
class GiftFrameSendBean(val giftId: Int, val packageId: Int? = null)
