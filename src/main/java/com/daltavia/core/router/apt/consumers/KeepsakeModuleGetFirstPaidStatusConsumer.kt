/*
 * Answers "/keepsake/get/first_paid_status" by returning the RouterCallback<FirstPayStatusBean?>
 * from KeepsakeModule.fetchFirstPayStatus for the call's app info, unchanged; the bean's type
 * argument admits null.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.keepsake.KeepsakeModule
import com.daltavia.core.router.callback.RouterCallback
import router.AppRouter
import routecall.Call

@Keep
class KeepsakeModuleGetFirstPaidStatusConsumer : AppRouter<RouterCallback<FirstPayStatusBean?>>("", "/keepsake/get/first_paid_status") {
    override fun consume(call: Call<*>): RouterCallback<FirstPayStatusBean?> {
        return KeepsakeModule.fetchFirstPayStatus(call.getAppInfo())
    }

    /**
     * Returns the largest Int as this router's priority.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
