package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import velvidor.RestaurantChatUpsert

/**
 * 把聊天 upsert 转发给指定 fragment（fragment 为空时忽略）。
 */
class ChatUpsertForwarderA(
    private val fragment: JhLiveWebGameFragment?,
) : (RestaurantChatUpsert) -> Unit {
    override fun invoke(upsert: RestaurantChatUpsert) {
        // A null fragment means the upsert is dropped, not queued.
        fragment?.pushChatUpsert(upsert)
    }
}
