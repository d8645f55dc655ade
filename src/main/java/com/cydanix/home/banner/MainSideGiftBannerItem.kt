/*
 * Pairs a banner type with the drawable shown for it, and builds the entry list from two activity
 * beans.
 */
package com.cydanix.home.banner

import androidx.annotation.DrawableRes
import com.mltech.cyrerex.R
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean

data class MainSideGiftBannerItem(
    val type: BannerType,
    @DrawableRes val imageRes: Int
) {

    enum class BannerType {
        CP_GIFT, ONE_YUAN_GIFT
    }

    companion object {
        fun buildItems(
            cpGiftData: ActivityCPGiftPackageBean?,
            oneYuanGiftData: ActivityCPGiftPackageBean?
        ): List<MainSideGiftBannerItem> {
            // The one-yuan entry is always added before the CP entry. Each is added only when its
            // bean is non-null and canShowActivity returns true. For example, if only the CP bean
            // can show, the result is one CP item, and if neither can show, the list is empty.
            val list = mutableListOf<MainSideGiftBannerItem>()
            // 1元礼包
            if (oneYuanGiftData?.canShowActivity() == true) {
                list.add(MainSideGiftBannerItem(BannerType.ONE_YUAN_GIFT, R.drawable.main_bg_one_yuan_gift_enter))
            }
            // CP礼包
            if (cpGiftData?.canShowActivity() == true) {
                list.add(MainSideGiftBannerItem(BannerType.CP_GIFT, R.drawable.main_bg_cp_gift_package_enter))
            }
            return list
        }
    }
}
