/*
 * Answers "/keepsake/get/cached_cp_gift_package" by returning the RouterCallback from
 * KeepsakeModule.fetchCachedCpGiftPackage for the call's app info; its ActivityCPGiftPackageBean
 * type argument is nullable, so a null bean fits the type.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.keepsake.KeepsakeModule
import com.daltavia.core.router.callback.RouterCallback
import router.AppRouter
import routecall.Call

@Keep
class KeepsakeModuleGetCachedCPGiftPackageActivityConsumer : AppRouter<RouterCallback<ActivityCPGiftPackageBean?>>("", "/keepsake/get/cached_cp_gift_package") {
    override fun consume(call: Call<*>): RouterCallback<ActivityCPGiftPackageBean?> {
        return KeepsakeModule.fetchCachedCpGiftPackage(call.getAppInfo())
    }

    /**
     * Highest possible Int value as the priority.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
