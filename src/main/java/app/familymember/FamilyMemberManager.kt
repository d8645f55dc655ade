/*
 * Caches the current room's family members for 60 seconds and refreshes them asynchronously over
 * HTTP. getRoomMembers first switches room, which empties the cache when the id is new. It then
 * starts a fetch if the cache has expired and returns the cache at once, so the first read after a
 * switch is empty. Only one request runs at a time, and its result is stored and sent to listeners
 * only if the room has not changed meanwhile.
 */
package app.familymember

import android.os.SystemClock
import app.auth.HttpClientManager
import logging.Logger2
import httpcall.enqueueResult
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import family.api.FamilyApi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 家族成员管理器
 *
 * 使用 HTTP 接口拉取房间家族成员列表。
 */
object FamilyMemberManager {

    /** 当前房间缓存的家族成员 */
    @Volatile
    private var members: List<Member> = emptyList()

    /** 上一次拉取成功的时间戳（毫秒），用于判断缓存过期 */
    @Volatile
    private var lastFetchTime: Long = 0L

    /** 缓存有效时间：60 秒 */
    private const val CACHE_TTL_MS = 60_000L

    /** 变更监听器集合 */
    private val listeners = CopyOnWriteArrayList<FamilyMemberListener>()

    /** 标记当前是否正在拉取 */
    @Volatile
    private var fetching = false

    /** 当前房间 id */
    @Volatile
    private var currentRoomId: String? = null

    // ==================== 监听器 ====================

    fun interface FamilyMemberListener {
        fun onMembersChanged(members: List<Member>)
    }

    fun addListener(listener: FamilyMemberListener) {
        // addIfAbsent keeps one entry per listener, so registering the same listener twice still
        // gives one callback per change.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: FamilyMemberListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(members: List<Member>) {
        // Iteration runs on a snapshot, so a listener may unregister inside its callback; a
        // listener that throws is logged and the others still run.
        for (sl in listeners) {
            try { sl.onMembersChanged(members) }
            catch (t: Throwable) {
                Logger2.e("AtFamilyMemberMgr", "listener error: ${t.message}")
            }
        }
    }

    // ==================== 核心 API ====================

    /**
     * 获取当前房间的家族成员列表（缓存过期时触发异步拉取）
     * 无阻塞，命中缓存时立即返回；房间切换时返回空列表并异步拉取。
     */
    fun getRoomMembers(roomId: String?): List<Member> {
        if (roomId == null || roomId.isBlank()) return emptyList()
        switchRoom(roomId)
        if (isFetchExpired()) {
            fetchFamilyInfo(roomId)
        }
        return members
    }

    /**
     * 判断缓存是否过期，需要重新拉取
     */
    fun isFetchExpired(): Boolean {
        // Zero means never fetched or just reset. After a fetch at elapsed 100000 ms, a check at
        // 159999 still hits the cache and a check at 160000 refetches.
        return lastFetchTime == 0L || (SystemClock.elapsedRealtime() - lastFetchTime) >= CACHE_TTL_MS
    }

    /**
     * 切换房间后调用，重置状态准备重新拉取。
     */
    fun switchRoom(roomId: String?) {
        if (currentRoomId == roomId) return
        currentRoomId = roomId
        members = emptyList()
        lastFetchTime = 0L
    }

    // ==================== HTTP 拉取 ====================

    private fun fetchFamilyInfo(roomId: String) {
        // Only one request runs at a time. A call made meanwhile fetches nothing; if the room
        // changed, the current room is fetched when the running request ends.
        if (fetching) return
        fetching = true
        Logger2.i("AtFamilyMemberMgr", "fetchFamilyInfo roomId=$roomId")

        val call = HttpClientManager.createService(FamilyApi::class.java).getInfoList(roomId)
        call.enqueueResult {
            val req = this
            // Every callback clears fetching before it calls fetchCurrentIfRoomChanged, because
            // otherwise the follow-up fetch would stop at the guard.
            req.onSuccess { _, result: FamilyInfoBean? ->
                fetching = false
                // 若在请求飞行期间房间已切换，则放弃旧结果
                if (fetchCurrentIfRoomChanged(roomId)) return@onSuccess
                // A null result or null list is stored as empty and still stamped, so that room is
                // not requested again for 60 seconds.
                val list = result?.member_list ?: emptyList()
                FamilyMemberManager.members = list
                FamilyMemberManager.lastFetchTime = SystemClock.elapsedRealtime()
                Logger2.i("AtFamilyMemberMgr", "fetchFamilyInfo ok size=${list.size}")
                notifyListeners(list)
            }
            req.onApiError { _, _ ->
                fetching = false
                Logger2.i("AtFamilyMemberMgr", "fetchFamilyInfo error")
                // Errors keep the cache and timestamp as they were and notify no listener, so a
                // later read of an expired cache retries.
                fetchCurrentIfRoomChanged(roomId)
            }
            req.onFailure { _, _ ->
                fetching = false
                Logger2.i("AtFamilyMemberMgr", "fetchFamilyInfo failure")
                fetchCurrentIfRoomChanged(roomId)
            }
        }
    }

    /**
     * True means the finished request was for an older room and its outcome is stale; the current
     * room is then fetched unless its id is null or blank.
     */
    private fun fetchCurrentIfRoomChanged(roomId: String): Boolean {
        val current = currentRoomId
        if (current == roomId) return false
        if (current != null && current.isNotBlank()) fetchFamilyInfo(current)
        return true
    }
}
