package app.fishing.room

import android.util.Log
import androidx.fragment.app.Fragment
import app.kit.JsonUtils
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingPenalty
import wssbean.WssMessageBean
import dranolor.state.DranoLorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

object JhFishingRoomController {

    suspend fun startIfNeeded(fragment: Fragment) {
        val type = object : TypeToken<JhFishingPenalty>() {}.type
        // The lock is fetched by the same key as the flow, so every subscriber to this key
        // serializes its re-parsing on one object.
        val lock = DranoLorState.getLock("jh_fishing_penalty")
        @Suppress("UNCHECKED_CAST")
        val messages = DranoLorState.getFlow("jh_fishing_penalty") as Flow<WssMessageBean<Any>>
        messages
            .map { bean ->
                val data = bean.data
                // A payload of another shape is parsed again from the raw message, once per lock.
                if (data == null || data !is JhFishingPenalty) {
                    if (DranoLorState.isDebug()) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-1: \u8ba2\u9605\u7684\u7c7b\u578btype=" + type +
                                ",\u5185\u5b58\u4e2d\u7684\u7c7b\u578b\uff1aclass=" + data?.let { it::class }
                        )
                    }
                    synchronized(lock) {
                        // Checked again under the lock because another subscriber sharing this
                        // bean may already have parsed it, so the content is converted at most
                        // once.
                        if (bean.data == null || bean.data !is JhFishingPenalty) {
                            if (DranoLorState.isDebug() && data !is JhFishingPenalty) {
                                Log.e(
                                    "TAG-wss",
                                    "subscribe-2: \u8ba2\u9605\u7684\u7c7b\u578btype=" + type +
                                        ",\u5185\u5b58\u4e2d\u7684\u7c7b\u578b\uff1aclass=" + bean.data?.let { it::class } +
                                        ",\u91cd\u65b0\u8f6c\u6362\u6570\u636e"
                                )
                            }
                            // The parsed result is written back onto the shared bean, so later
                            // readers reuse it instead of parsing again.
                            bean.data = JsonUtils.fromJson(bean.content, type)
                        }
                    }
                }
                bean.data as JhFishingPenalty?
            }
            .flowOn(Dispatchers.IO)
            .collect { penalty ->
                JhFishingRoomHelper.handlePenalty(fragment.childFragmentManager, penalty)
            }
    }

    suspend fun refreshSnapshot(key: String) {
        try {
            FishingSnapshotStore.refresh(key)
        } finally {
            // This runs even when the refresh throws, so loading is always cleared and a reload
            // requested meanwhile runs once.
            loading = false
            if (pendingReload) {
                pendingReload = false
                loadRoomSnapshot()
            }
        }
    }

    private suspend fun refreshDoubleEntry(host: FishingRoomHost) {
        val peers = JhFishingRoomHelper.fetchDoubleRecentPeers()
        host.doubleEntryView?.render(peers)
    }
}
