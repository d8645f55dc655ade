package com.cydanix.feature.config.bean

/** One choice of the gift panel's send-count menu: send [num] of the gift. */
data class GiftNumSelectItem(var num: Int = 1)
