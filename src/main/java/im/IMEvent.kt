package im

import com.daltavia.business.moment.bean.MomentIMBean

/** EventBus event: an IM message for the game hall (LOBBY_MODIFIED, LOBBY_ENTER_GAME). */
class IMEvent(private val message: MomentIMBean?) {
    fun getMessage(): MomentIMBean? = message
}
