/*
 * Reports visible false and the gift icon, which is null when the gift is null, with fixed text.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.gift.Gift

/**
 * 礼物回调：以礼物图标显示铁铁申请中
 */
internal class IronApplyingNotifier(
    private val callback: (Boolean, String?, String) -> Unit
) : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {
        callback(false, gift?.icon_url, "铁铁申请中")
    }
}
