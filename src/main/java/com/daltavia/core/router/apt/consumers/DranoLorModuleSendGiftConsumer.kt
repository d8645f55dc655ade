/*
 * Checks the gift, the target list and the current room, then sends one sendGiftsMulti request
 * covering all targets. The outcome goes into a RouterCallback that is returned right away and
 * completed once on every path.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import app.gift.config.SceneType
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.router.callback.RouterCallback
import com.google.gson.reflect.TypeToken
import dranolor.state.DranoLorState
import httpcall.request
import router.AppRouter
import routecall.Call
import java.util.UUID

/**
 * Handles "/live/gift/activity/send": sends one "gift" from an activity (KTV applause, game praise) to each of
 * "targets" (member ids, JSON) in the current room, tagged "come_from"; the callback gets whether it went through.
 */
@Keep
class DranoLorModuleSendGiftConsumer : AppRouter<RouterCallback<Boolean>>("", "/live/gift/activity/send") {
    override fun consume(call: Call<*>): RouterCallback<Boolean> {
        val request = call.getAppInfo()
        val result = RouterCallback<Boolean>()
        val gift = request.getParcelable("gift", Gift::class.java)
        // targets arrives serialized and is read back as a List<String> through a Gson TypeToken.
        val targets = request.getSerializable<List<String>>("targets", object : TypeToken<List<String>>() {}.type)
        val roomId = DranoLorState.currentRoom?.id
        // Any missing piece completes false at once, before any request is made.
        if (gift == null || targets.isNullOrEmpty() || roomId == null) {
            result.complete(false)
            return result
        }
        val comeFrom = request.getString("come_from", "")
        // The first target fills the single-receiver argument and the full list goes last. A gift
        // with cost_type 1 is sent as "piglet" and any other as "rose", and a fresh random UUID is
        // made for each send.
        HttpClientManager.getApi(DranoLorApi::class.java).sendGiftsMulti(
            gift.id, 1, comeFrom, SceneType.AudioRoom.value.orEmpty(), roomId, "", targets.first(),
            if (gift.cost_type == 1) "piglet" else "rose", UUID.randomUUID().toString(), comeFrom, targets
        ).request {
            onSuccess { _, _ -> result.complete(true) }
            onError { _, error ->
                error.error?.let { ToastUtils.show(it) }
                result.complete(false)
            }
            onFailure { _, _ -> result.complete(false) }
        }
        return result
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
