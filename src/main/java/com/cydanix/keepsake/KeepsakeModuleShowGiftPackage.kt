/*
 * Decides whether to show the one-off gift package dialog and, if so, builds it from the activity
 * bean and shows it. The class can also be passed wherever a `(Boolean?,
 * ActivityCPGiftPackageBean?) -> Unit` callback is expected. The dialog is stored in
 * `KeepsakeModule.oneYuanGiftPackageDialog`, which is checked first to prevent a second dialog
 * while one is showing. When the data is missing or can't be shown, a "click" action posts an
 * ended event and a toast; any other action just returns.
 */
package com.cydanix.keepsake

import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import app.env.AppInfo
import app.env.ToastUtils
import app.eventbus.EventBus
import app.model.CpGiftActivityEndedEvent
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.feature.common.bean.bean.ActivityGift
import com.cydanix.feature.common.bean.bean.ActivityProduct
import com.cydanix.keepsake.dialog.cpgift.OneYuanGiftPackageDialog

/**
 * `action` only matters as "click", which turns on the ended-activity feedback; `source` is passed
 * to the dialog as its scene.
 */
class KeepsakeModuleShowGiftPackage constructor(val action: String, val source: String) :
	Function2<Boolean?, ActivityCPGiftPackageBean?, Unit> {



	/**
	 * Delegates straight to `showCpGiftPackage`, so callback use and direct calls behave the same.
	 */
	override fun invoke(isCpActivity: Boolean?, cpGiftPackageBean: ActivityCPGiftPackageBean?) {
		showCpGiftPackage(isCpActivity,cpGiftPackageBean)
	}

	/**
	 * 礼包
	 */
	fun showCpGiftPackage(
		isCpActivity: Boolean?,
		cpGiftPackageBean: ActivityCPGiftPackageBean?,
	) {
		// Both null and false skip the dialog.
		if (isCpActivity != true) {
			return
		}

		if (!AppInfo.isDebugMode()) {
			return
		}

		// A bean that reports `canShowActivity() == false` is treated the same as a null bean; a
		// null result from that call does not block the dialog.
		if (null == cpGiftPackageBean || cpGiftPackageBean.canShowActivity() == false) {
			// 不满足礼包弹窗条件
			if (action == "click") {
				EventBus.post(CpGiftActivityEndedEvent())
				ToastUtils.show("活动已经结束啦～")
			}
			return
		}
		// 避免重复弹窗
		if (KeepsakeModule.oneYuanGiftPackageDialog?.dialog?.isShowing == true) {
			return
		}

		// A missing activity returns with no toast, unlike the check above.
		val activity = cpGiftPackageBean.activity ?: return

		// Only the first progress entry is used; a null or empty list gives a null product, which
		// leads to no gifts, price 1 and a null productId.
		val product: ActivityProduct? = activity.progress_list?.let { it.firstOrNull() }

		val giftListInProduct = product?.gift_list ?: emptyList<ActivityGift>()

		// Only the first fishing-category gift becomes `fishingGift`; the `filterNot` below
		// removes every fishing gift, so any extra ones are not shown.
		val vipGiftInProduct = giftListInProduct.firstOrNull { it.gift_category == OneYuanGiftPackageDialog.GIFT_CATEGORY_FISHING }

		val otherGiftList = giftListInProduct.filterNot { it.gift_category == OneYuanGiftPackageDialog.GIFT_CATEGORY_FISHING }

		val semiGiftList =
			otherGiftList.filter { it.gift_category == OneYuanGiftPackageDialog.GIFT_CATEGORY_RED_PACKET }
		// Category 25 gifts come before all other gifts, and only the first 3 are kept.
		val commonGiftList = otherGiftList.filterNot { it.gift_category == OneYuanGiftPackageDialog.GIFT_CATEGORY_RED_PACKET }
		val giftList = (semiGiftList + commonGiftList).take(3)

		val dialog = OneYuanGiftPackageDialog()
		// A null `end_at` becomes a deadline of 0L.
		dialog.bindData(
			OneYuanGiftPackageDialog.DialogData(
				deadLineTime = activity.end_at ?: 0L,
				endCountdown = activity.end_countdown,
				gifts = giftList,
				fishingGift = vipGiftInProduct,
				price = product?.price ?: 1,
				productId = product?.product_id,
				scene = source
			)
		)
		// Stored before showing so that later calls hit the duplicate check above.
		KeepsakeModule.oneYuanGiftPackageDialog = dialog
		DefaultNavigator.showDialog(dialog, throttle = PromptThrottle())
	}


}
