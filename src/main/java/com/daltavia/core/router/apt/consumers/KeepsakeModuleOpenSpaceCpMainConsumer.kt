package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.keepsake.KeepsakeModule
import router.AppRouter
import routecall.Call

/** Handles "/space/cp/main" (member_id, target_id): the CP space that "/open/dialog/cp/space" opens. */
@Keep
class KeepsakeModuleOpenSpaceCpMainConsumer : AppRouter<Unit>("", "/space/cp/main") {
    override fun consume(call: Call<*>) = KeepsakeModule.openIntimateSpaceH5(call.getAppInfo())
}
