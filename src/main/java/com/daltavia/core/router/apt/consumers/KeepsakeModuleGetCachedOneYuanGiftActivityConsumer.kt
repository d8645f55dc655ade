/*
 * Answers "/keepsake/get/cached_one_yuan_gift" with the RouterCallback from
 * KeepsakeModule.getCachedOneYuanGift for the call's app info; it uses the same nullable
 * ActivityCPGiftPackageBean type as the cached CP gift package route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.keepsake.KeepsakeModule
import com.daltavia.core.router.callback.RouterCallback
import router.AppRouter
import routecall.Call

@Keep
class KeepsakeModuleGetCachedOneYuanGiftActivityConsumer : AppRouter<RouterCallback<ActivityCPGiftPackageBean?>>("", "/keepsake/get/cached_one_yuan_gift") {
    override fun consume(call: Call<*>): RouterCallback<ActivityCPGiftPackageBean?> {
        return KeepsakeModule.getCachedOneYuanGift(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
