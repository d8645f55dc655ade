/*
 * Groups six routes for the keepsake dialogs. Five pass the call info straight to a KeepsakeModule
 * function. The OA tip route builds its own OaTipDialog and shows it through DefaultNavigator.
 * Each class reports Int.MAX_VALUE as its priority and returns no value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.keepsake.KeepsakeModule
import com.cydanix.keepsake.dialog.OaTipDialog
import router.AppRouter
import routecall.Call

/** "/keepsake/first_charge_guide_dialog" (scene, popup_source): the first-charge guide. */
@Keep
class KeepsakeModuleOpenFirstChargeGuideDialogConsumer : AppRouter<Unit>("", "/keepsake/first_charge_guide_dialog") {
    /**
     * With this expression body, the return type is inferred from the KeepsakeModule call, and it
     * has to fit the Unit result of this override.
     */
    override fun consume(call: Call<*>) = KeepsakeModule.openFirstChargeGuideDialog(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/keepsake/first_charge_success_dialog" (bg_url): the first-charge reward. */
@Keep
class KeepsakeModuleOpenFirstChargeSuccessDialogConsumer : AppRouter<Unit>("", "/keepsake/first_charge_success_dialog") {
    override fun consume(call: Call<*>) = KeepsakeModule.openFirstChargeSuccessDialog(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/keepsake/cp_gift_package_gift_dialog" (from): the CP gift package offer. */
@Keep
class KeepsakeModuleOpenCpGiftPackageDialogConsumer : AppRouter<Unit>("", "/keepsake/cp_gift_package_gift_dialog") {
    override fun consume(call: Call<*>) = KeepsakeModule.openCpGiftPackageDialog(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/keepsake/one_yuan_gift_dialog" (from, scene): the one-yuan gift package offer. */
@Keep
class KeepsakeModuleOpenOneYuanGiftDialogConsumer : AppRouter<Unit>("", "/keepsake/one_yuan_gift_dialog") {
    /**
     * This route calls openCpGiftPackageFrom, a different function from the
     * openCpGiftPackageDialog used by the CP gift package route above.
     */
    override fun consume(call: Call<*>) = KeepsakeModule.openCpGiftPackageFrom(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/keepsake/one_yuan_gift_success_dialog" (scene): the one-yuan package was bought. */
@Keep
class KeepsakeModuleOpenOneYuanGiftSuccessDialogConsumer : AppRouter<Unit>("", "/keepsake/one_yuan_gift_success_dialog") {
    override fun consume(call: Call<*>) = KeepsakeModule.openOneYuanGiftSuccessDialog(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/oa/tip/dialog" (desc): the official announcement's countdown tip. */
@Keep
class KeepsakeModuleShowOaTipDialogConsumer : AppRouter<Unit>("", "/oa/tip/dialog") {
    override fun consume(call: Call<*>) {
        // desc defaults to an empty string when it is absent. It is set through apply before the
        // dialog is handed to the navigator.
        DefaultNavigator.showDialog(OaTipDialog().apply { desc = call.getAppInfo().getString("desc", "") })
    }
    override fun getPriority(): Int = Int.MAX_VALUE
}
