package com.cydanix.keepsake.dialog.cpgift

import com.cydanix.feature.common.bean.bean.ActivityGift
import com.daltavia.core.uikit.containers.BaseDialogFragment

/** Base of the CP gift package offer dialogs: up to four gifts, the prices and the offer's end (seconds). */
abstract class CPGiftPackageActivityCommonDialog : BaseDialogFragment() {

    data class ViewData(
        val firstGift: ActivityGift? = null,
        val secondGift: ActivityGift? = null,
        val thirdGift: ActivityGift? = null,
        val fourthGift: ActivityGift? = null,
        val currentPrice: Int? = null,
        val originalPrice: Int? = null,
        val discountText: String? = null,
        val endTime: Long? = null,
    )

    /** Call before the dialog is shown. */
    abstract fun bindData(viewData: ViewData)
}
