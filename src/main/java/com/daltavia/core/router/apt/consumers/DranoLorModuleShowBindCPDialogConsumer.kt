/*
 * Builds a "/send/keepsake/gift" RouteRequest from the call's member and gift and passes it to
 * KeepsakeModule.sendKeepsakeGift, returning whatever callback that gives back.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.keepsake.KeepsakeModule
import com.daltavia.core.router.callback.RouterCallback
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter
import router.RouteRequest

/** Handles "/bind/cp/dialog": asks, in the CP hint dialog, to bind target_member as CP with gift_info (none when is_free); the result completes once applied. */
@Keep
class DranoLorModuleShowBindCPDialogConsumer : AppRouter<RouterCallback<Boolean>?>("", "/bind/cp/dialog") {
    override fun consume(call: Call<*>): RouterCallback<Boolean>? {
        val request = call.getAppInfo()
        // A missing target_member or member id returns null, so the caller gets no callback.
        val target = request.getParcelable("target_member", Member::class.java)?.id ?: return null
        // When is_free is set, gift_info is ignored and the keepsake gift is null.
        val gift = if (request.getBoolean("is_free")) null else request.getParcelable("gift_info", Gift::class.java)
        return KeepsakeModule.sendKeepsakeGift(RouteRequest("/send/keepsake/gift", mapOf(
            "target_id" to target, "keepsake_gift" to gift, "change_to_cp" to true,
            "room_id" to (DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0), "scene_type" to "bind_cp")))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
