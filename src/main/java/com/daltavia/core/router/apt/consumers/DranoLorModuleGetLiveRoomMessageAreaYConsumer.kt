/*
 * Reports the screen y of the top of the room page's message view. It returns 0 when the current
 * page is not a PublicLiveFragment or lacks a binding or view.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import routecall.Call
import router.AppRouter

/** Handles "/live/get_room_message_area_y": the screen y of the shown room page's message area, 0 without one. */
@Keep
class DranoLorModuleGetLiveRoomMessageAreaYConsumer : AppRouter<Float>("", "/live/get_room_message_area_y") {
    override fun consume(call: Call<*>): Float {
        val view = (DefaultNavigator.currentFragment() as? PublicLiveFragment)?.mBinding?.messageView ?: return 0f
        val location = IntArray(2)
        // getLocationOnScreen puts x at index 0 and y at index 1; only y is returned, as a Float.
        view.getLocationOnScreen(location)
        return location[1].toFloat()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
