/*
 * Answers "/upload/rtc/error_log" by returning DranoLorModule.uploadRtcLog's RouterCallback<Int>
 * for the call's app info, with no private dispatch step in between.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.daltavia.core.router.callback.RouterCallback
import router.AppRouter
import routecall.Call

@Keep
class DranoLorModuleUploadRtcErrorLogConsumer : AppRouter<RouterCallback<Int>>("", "/upload/rtc/error_log") {
    override fun consume(call: Call<*>): RouterCallback<Int> {
        return DranoLorModule.uploadRtcLog(call.getAppInfo())
    }

    /**
     * Largest Int value, so no router can report a higher priority.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
