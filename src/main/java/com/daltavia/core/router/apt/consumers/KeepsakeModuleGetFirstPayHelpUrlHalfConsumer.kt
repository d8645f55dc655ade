/*
 * Answers "/keepsake/get_first_pay_help_url_half" with the string that
 * KeepsakeModule.getFirstChargeRulesUrl returns for the call's app info.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.keepsake.KeepsakeModule
import router.AppRouter
import routecall.Call

@Keep
class KeepsakeModuleGetFirstPayHelpUrlHalfConsumer : AppRouter<String?>("", "/keepsake/get_first_pay_help_url_half") {
    /**
     * Overrides with a non-null String even though the router is typed String?.
     */
    override fun consume(call: Call<*>): String {
        return KeepsakeModule.getFirstChargeRulesUrl(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
