/*
 * Subscribes to jh_fishing_peer_abort messages and makes sure each message's data is a
 * JhFishingPeerAbort, parsing its JSON again if it is not. The mapping runs on the IO dispatcher
 * through flowOn, while PeerAbortCollector receives the results in the caller's context.
 */
package app.fishing.room

import android.util.Log
import app.kit.JsonUtils
import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingPeerAbort
import wssbean.WssMessageBean
import wssflow.WssMessageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * 订阅 jh_fishing_peer_abort 消息
 */
internal class StartSubscribeJob(
    private val fragment: Fragment,
    private val callbacks: JhFishingRoomController.FishingRoomHost,
) {

    suspend fun start() {
        // The TypeToken keeps the exact target type for JSON parsing and for the debug log lines.
        val type = object : TypeToken<JhFishingPeerAbort>() {}.type
        // The lock is obtained by topic name, so this check plus the check inside the lock lets a
        // message's JSON be converted once.
        val lock = WssMessageManager.getLock("jh_fishing_peer_abort")
        @Suppress("UNCHECKED_CAST")
        (WssMessageManager.subscribe("jh_fishing_peer_abort") as Flow<WssMessageBean<JhFishingPeerAbort>>)
            .map { msg ->
                val data = msg.data
                if (data == null || data !is JhFishingPeerAbort) {
                    if (WssMessageManager.isDebug()) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${data?.javaClass?.kotlin}"
                        )
                    }
                    synchronized(lock) {
                        //线程安全的判断 双重校验，避免重复解析json字段
                        if (msg.data == null || msg.data !is JhFishingPeerAbort) {
                            if (WssMessageManager.isDebug() && data !is JhFishingPeerAbort) {
                                Log.e(
                                    "TAG-wss",
                                    "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${msg.data?.javaClass?.kotlin},重新转换数据"
                                )
                            }
                            msg.data = JsonUtils.fromJsonType(json = msg.json, type = type)
                        }
                    }
                }
                // Emits the data that was already typed or newly converted.
                msg.data
            }
            .flowOn(Dispatchers.IO)
            .collect(PeerAbortCollector(fragment, callbacks))
    }
}
