package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import httpcall.request
import kotlin.jvm.internal.Ref
import routecall.Call
import router.AppRouter

/** Handles "/join/target": follows "live_params".target_id into the room that member is in now. */
@Keep
class DranoLorModuleJoinTargetMemberLiveRoomConsumer : AppRouter<Unit>("", "/join/target") {
    override fun consume(call: Call<*>) {
        val params = call.getAppInfo().getParcelable("live_params", LiveParamsBean::class.java) ?: return
        val targetId = params.target_id ?: return
        val ref = Ref.ObjectRef<LiveParamsBean?>().apply { element = params }
        request(HttpClientManager.getApi(DranoLorApi::class.java).enterMemberRoom(targetId), DranoLorModule.EnterMemberRoomRequestBuilder(ref))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
