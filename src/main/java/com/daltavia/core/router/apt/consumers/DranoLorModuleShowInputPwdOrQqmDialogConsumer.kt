package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routecall.Call
import router.AppRouter

/** Handles "/live/input_pwd_dialog": asks the password of the locked room live_params names and enters it with that password. */
@Keep
class DranoLorModuleShowInputPwdOrQqmDialogConsumer : AppRouter<Unit>("", "/live/input_pwd_dialog") {
    override fun consume(call: Call<*>) {
        DranoLorModule.showInputPwdDialog(call.getAppInfo().getParcelable("live_params", LiveParamsBean::class.java))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
