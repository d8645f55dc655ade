/*
 * Callable that passes each chat upsert to the fragment given at construction.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import restaurant.JhRestaurantChatUpsert

/**
 * 把聊天 upsert 转发给指定 fragment（fragment 为空时忽略）。
 */
class ChatUpsertForwarderA(
    private val fragment: JhLiveWebGameFragment?,
) : (JhRestaurantChatUpsert) -> Unit {
    override fun invoke(upsert: JhRestaurantChatUpsert) {
        // With a null fragment the upsert is dropped silently.
        fragment?.pushChatUpsert(upsert)
    }
}
