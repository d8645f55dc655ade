package com.cydanix.core.common.data.keepsake

import com.cydanix.core.common.data.gift.Gift

/**
 * The outcome of an action on the keepsake page: [operation] 0 invite sent, 1 gift sent, 2 keepsake used,
 * 6 not enough roses, 7/8 own/their relation slots full, 9 keepsake switched; [extraBean] the gift concerned.
 */
class KeepsakePageOpBean(opType: Int, val success: Boolean, gift: Gift? = null) {
    val operation: Int = opType
    val extraBean: Any? = gift
}
