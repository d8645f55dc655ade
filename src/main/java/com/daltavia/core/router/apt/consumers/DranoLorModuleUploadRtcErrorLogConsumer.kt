package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import presenter.AuthPresenter
import router.AppRouter
import routecall.Call

@Keep
class DranoLorModuleUploadRtcErrorLogConsumer : AppRouter<AuthPresenter<Int>>("", "/upload/rtc/error_log") {
    override fun consume(call: Call<*>): AuthPresenter<Int> {
        return DranoLorModule.uploadRtcLog(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
