/*
 * Builds a JSON snapshot of the current room for the restaurant game and wraps it in a Result
 * whose code is 0 on success, 1 for a stale session or empty room, and 2 when the server fetch
 * failed. load either reads the cached DranoLorState.currentRoom directly, or first joins the room
 * on the server, writes the reply into that cache through applyRemoteToCache, and then snapshots
 * the cache. buildRoomSnapshot serialises the room, copies friend intimacy into each member
 * through buildRelationsJson and mergeRelations, and adds the caller's own ids.
 */
package velvidor

import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.await
import bosomfriend.BosomFriendCache
import app.dranolor.DranoLorManager
import app.kit.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dranolor.api.DranoLorApi
import dranolor.state.DranoLorState
import logging.Logger2
import app.mining2.MiningRoomFacade
import app.auth.HttpClientManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.session2.MemberSession

/**
 * Builds the room snapshot for the restaurant game:
 * - fetchServer: fetchRoomFromServer + applyRemoteToCache, then snapshot of the cached room.
 * - otherwise: snapshot of the cached room only.
 */
object JhRestaurantJoinRoomHelper {

    /**
     * degraded is set only in the code 2 case where an old cached snapshot is still returned.
     */
    data class Result(
        val code: Int,
        val msg: String,
        val snapshot: JSONObject?,
        val fromServer: Boolean,
        /** fetchRoomFromServer null etc.; snapshot is from [DranoLorState.currentRoom] cache only. */
        val degraded: Boolean = false
    )

    /**
     * @param fetchServer if false, the snapshot is built from the cached room only.
     * @param isCurrent checked before and after the fetch; if false, a stale session result is returned.
     */
    suspend fun load(
        fetchServer: Boolean,
        isCurrent: () -> Boolean
    ): Result {
        /**
         * Id and mode are read before the suspending fetch, so the reply can be matched to the
         * room that was current when loading began.
         */
        val room = DranoLorState.currentRoom
        val localId = room?.id
        val lastMode = room?.mode
        if (!isCurrent()) {
            return Result(1, "stale room session", null, false)
        }
        if (!fetchServer) {
            return loadFromCache()
        }
        val remote = withContext(Dispatchers.IO) {
            fetchRoomFromServer(localId, lastMode)
        }
        /**
         * isCurrent is checked again because the session may have ended while the fetch was
         * suspended, and a late reply is then dropped without touching the cache.
         */
        if (!isCurrent()) {
            return Result(1, "stale room session", null, false)
        }
        /**
         * A null reply or one for another room id is not applied and falls through to the cached
         * branch: local id "12" with reply id "15" gives code 2.
         */
        if (remote != null && remote.id == localId) {
            applyRemoteToCache(remote)
            val snap = buildRoomSnapshot(DranoLorState.currentRoom)
            return if (snap != null) {
                Result(0, "ok", snap, true)
            } else {
                Result(1, "room empty after fetch", null, true)
            }
        }
        /**
         * This reads currentRoom again instead of the captured room, so any change made during the
         * fetch shows up in the snapshot.
         */
        val snap = buildRoomSnapshot(DranoLorState.currentRoom)
        return if (snap != null) {
            Result(2, "fetch failed, return stale cache", snap, false, true)
        } else {
            Result(2, "fetch failed, no cache", null, false)
        }
    }

    /**
     * When a game controller exists, the update goes through onRoomUpdated; otherwise the members
     * are parsed here and the cache is replaced directly.
     */
    fun applyRemoteToCache(remote: DranoLorRoom) {
        val controller: DranoLorManager? = DranoLorState.doubleGameController
        if (controller != null) {
            controller.onRoomUpdated(remote)
        } else {
            remote.parseMembers()
            DranoLorState.currentRoom = remote
        }
        Logger2.d("JhRestaurantJoinRoomHelper", "applyRemoteToCache roomId=${remote.id}")
    }

    /** Maps uid to its intimacy relation, taken from the cached bosom friends. */
    @Throws(JSONException::class)
    fun buildRelationsJson(): JSONObject {
        val rel = JSONObject()
        for ((uid, bean: BosomFriendBean) in BosomFriendCache.friendMap) {
            if (uid.isNullOrBlank()) continue
            // A missing relation counts as 0, and only positive values are kept, so friends with
            // no intimacy get no entry.
            val ir = bean.intimacy_relation ?: 0
            if (ir <= 0) continue
            val o = JSONObject()
            o.put("intimacy_relation", ir)
            // Level 2 and above also marks is_friend: level 1 gives {"intimacy_relation":1}, and
            // level 3 gives {"intimacy_relation":3,"is_friend":true}.
            if (ir >= 2) {
                o.put("is_friend", true)
            }
            rel.put(uid, o)
        }
        return rel
    }

    fun buildRoomSnapshot(room: DranoLorRoom?): JSONObject? {
        if (room == null) return null
        val roomId = room.id
        // A room without a usable id gives no snapshot, which load reports as an empty room.
        if (roomId.isNullOrBlank()) return null
        val roomJson = JsonUtils.toJsonObject(JsonUtils.toJson(room)) ?: return null
        val relations = buildRelationsJson()
        // The member_list entries are changed in place inside roomJson, so the merged values end
        // up in env.
        mergeRelations(roomJson.optJSONArray("member_list"), relations)
        val env = JSONObject()
        env.put("room", roomJson)
        if (room.isJhMiningRoom()) {
            // The session string is parsed as a JSON object, and a value that is not JSON throws
            // JSONException out of this method.
            MiningRoomFacade.getSessionId(room.id)?.let { env.put("jh_mining_state", JSONObject(it)) }
        }
        env.put("self_uid", MemberSession.uid ?: "")
        val selfId = MemberSession.getStorage().getMember().member_id
        env.put("self_member_id", selfId ?: "")
        env.put("relations", relations)
        return env
    }

    fun loadFromCache(): Result {
        val snap = buildRoomSnapshot(DranoLorState.currentRoom)
        return if (snap != null) {
            Result(0, "ok", snap, false)
        } else {
            Result(1, "room cache empty", null, false)
        }
    }

    /** Fills in missing intimacy_relation / is_friend of the members from [relations]. */
    @Throws(JSONException::class)
    fun mergeRelations(memberList: JSONArray?, relations: JSONObject) {
        if (memberList == null || relations.length() == 0) return
        for (i in 0 until memberList.length()) {
            val m = memberList.optJSONObject(i) ?: continue
            // The member "id" is matched against the uid keys that come from
            // BosomFriendCache.friendMap.
            val mid = m.optString("id")
            if (mid.isBlank()) continue
            val r = relations.optJSONObject(mid) ?: continue
            val ir = r.optInt("intimacy_relation", 0)
            // Values are only filled in and never lowered: a member already at 3 keeps 3 even when
            // the cache says 2.
            if (ir > 0 && m.optInt("intimacy_relation", 0) <= 0) {
                m.put("intimacy_relation", ir)
            }
            if (r.optBoolean("is_friend", false) && !m.optBoolean("is_friend", false)) {
                m.put("is_friend", true)
            }
        }
    }

    suspend fun fetchRoomFromServer(roomId: String?, roomMode: Int?): DranoLorRoom? {
        if (roomId.isNullOrBlank()) {
            Logger2.e("JhRestaurantJoinRoomHelper", "fetchRoom: roomId empty")
            return null
        }
        val body = DranoLorRoomBody().apply {
            // A room id that is not numeric is sent as a null room_id.
            room_id = roomId?.toIntOrNull()
            n_type = 0
            mode = roomMode
        }
        return try {
            val api = HttpClientManager.create(DranoLorApi::class.java)
            // Error and Failure results, like thrown exceptions, are logged and turned into null,
            // so load falls back to the cache.
            when (val apiResult = api.joinRoom(body).await()) {
                is ApiResult.Success -> apiResult.data
                is ApiResult.Error -> {
                    Logger2.e("JhRestaurantJoinRoomHelper", "fetchRoom error apiResult=${apiResult.error}")
                    null
                }
                is ApiResult.Failure -> {
                    Logger2.e("JhRestaurantJoinRoomHelper", "fetchRoom fail exp=${apiResult.exception?.message}")
                    null
                }
            }
        } catch (e: Exception) {
            Logger2.e("JhRestaurantJoinRoomHelper", "fetchRoom exception: ${e.message}")
            null
        }
    }
}
