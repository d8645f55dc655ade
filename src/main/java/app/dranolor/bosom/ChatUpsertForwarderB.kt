/*
 * Callable with the same behavior as ChatUpsertForwarderA, passing each chat upsert to a fixed
 * fragment.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import restaurant.JhRestaurantChatUpsert

/**
 * 同 [ChatUpsertForwarderA]：把聊天 upsert 转发给指定 fragment。
 */
class ChatUpsertForwarderB(
    private val fragment: JhLiveWebGameFragment?,
) : (JhRestaurantChatUpsert) -> Unit {
    override fun invoke(upsert: JhRestaurantChatUpsert) {
        // A null fragment drops the upsert.
        fragment?.pushChatUpsert(upsert)
    }
}
