/*
 * Holds one gift-package banner entry, pairing its package type with a drawable. buildItems
 * produces the visible entries from the two activity beans: the one-yuan entry first, then the CP
 * entry. Each is added only when its bean is non-null and canShowActivity returns true.
 */
package com.daltavia.business.gift.view.panel.banner

import androidx.annotation.DrawableRes
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import common.R

data class GiftPanelGiftPackageBannerItem(
    val type: GiftPackageType,
    @DrawableRes val imageRes: Int
) {

    enum class GiftPackageType {
        CP_GIFT,
        ONE_YUAN_GIFT,
    }

    companion object {
        /**
         * Returns an empty list when neither bean qualifies; e.g. both qualifying gives
         * [ONE_YUAN_GIFT, CP_GIFT], regardless of argument order.
         */
        fun buildItems(cpGiftData: ActivityCPGiftPackageBean?, oneYuanGiftData: ActivityCPGiftPackageBean?): List<GiftPanelGiftPackageBannerItem> {
            val bannersVisible = mutableListOf<GiftPanelGiftPackageBannerItem>()
            oneYuanGiftData?.let {
                if (it.canShowActivity()) {
                    bannersVisible.add(GiftPanelGiftPackageBannerItem(GiftPackageType.ONE_YUAN_GIFT, R.drawable.common_ic_one_yuan_package_banner))
                }
            }
            cpGiftData?.let {
                if (it.canShowActivity()) {
                    bannersVisible.add(GiftPanelGiftPackageBannerItem(GiftPackageType.CP_GIFT, R.drawable.common_ic_cp_gift_banner))
                }
            }
            return bannersVisible
        }
    }
}
