/*
 * Answers "/keepsake/get_first_pay_help_url_full" with the string that
 * KeepsakeModule.getChongjinbiRulesUrl returns for the call's app info.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.keepsake.KeepsakeModule
import router.AppRouter
import routecall.Call

@Keep
class KeepsakeModuleGetFirstPayHelpUrlFullConsumer : AppRouter<String?>("", "/keepsake/get_first_pay_help_url_full") {
    /**
     * Narrows the router's String? result type to a non-null String.
     */
    override fun consume(call: Call<*>): String {
        return KeepsakeModule.getChongjinbiRulesUrl(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
