package com.cydanix.dranolor.dranolor_api.mining

import app.session2.MemberSession
import org.json.JSONObject

// 直播间令牌管理器 / Room token manager
object RoomTokenManager {
    // 直播间令牌 / Room token
    class RoomToken(
        // 直播间 ID / room ID
        val roomId: String,
        // 直播间 epoch 标识 / room epoch identifier
        val roomEpoch: String,
        // 令牌对应用户 ID / user ID that owns this token
        val userId: String,
    ) {
        // 转为 JSON / convert to JSON
        fun toJson() = JSONObject().put("roomId", roomId).put("roomEpoch", roomEpoch)
        // 判等 / equality check
        override fun equals(other: Any?): Boolean {
            // Equality includes userId, which toJson leaves out. Two tokens with identical JSON
            // can still be unequal.
            if (this === other) return true
            if (other !is RoomToken) return false
            if (this.roomId != other.roomId) return false
            if (this.roomEpoch != other.roomEpoch) return false
            if (this.userId != other.userId) return false
            return true
        }
        // 哈希 / hash code
        override fun hashCode() = ((this.roomId.hashCode() * 31 + this.roomEpoch.hashCode()) * 31) + this.userId.hashCode()
        // 字符串 / string representation
        override fun toString() = "Token(roomId=$roomId, roomEpoch=$roomEpoch, userId=$userId)"
    }

    // 房间 epoch 计数器 / room epoch counter
    private var roomEpochCounter = 0L
    // 代际计数器 / generation counter
    private var generation = 0L
    // 当前持有的令牌 / currently held token
    private var currentToken: RoomToken? = null
    // 请求 ID 计数器 / request ID counter
    private var requestCounter = 0L

    // 获取下一个代际号 / get next generation number
    @Synchronized
    fun nextGeneration() = ++generation

    // 清除令牌 / clear token
    @Synchronized
    fun clearToken() {
        currentToken = null
    }

    // 查找当前令牌 / find current token
    // 校验所有者 / check owner
    @Synchronized
    fun findCurrentToken(): RoomToken? {
        val token = currentToken ?: return null
        // A null session uid compares as empty. A token owned by another uid is reported absent
        // but stays stored.
        if (token.userId == MemberSession.uid.orEmpty()) return token
        return null
    }

    // 获取或创建令牌 / obtain or create token
    // 校验 roomId / check roomId
    // 校验所有者 / check owner
    // 复用已有 / reuse existing
    // 创建新令牌 / create new token
    @Synchronized
    fun obtainToken(roomId: String?): RoomToken? {
        // A null or blank roomId returns null and leaves the held token untouched.
        val rid = roomId?.takeIf { it.isNotBlank() } ?: return null
        val owner = MemberSession.uid.orEmpty()
        currentToken?.let { token ->
            if (token.roomId == rid && token.userId == owner) return token
        }
        // Every new token gets a fresh epoch. Re-obtaining room "r1" after a release yields epoch
        // "2" instead of "1", so old holders stop matching.
        roomEpochCounter += 1
        currentToken = RoomToken(rid, roomEpochCounter.toString(), owner)
        return currentToken
    }

    // 检查是否为当前令牌 / check if token is current
    @Synchronized
    fun isCurrent(token: RoomToken?): Boolean {
        return token != null && token == findCurrentToken()
    }

    // 检查令牌和代际是否匹配 / check if token and generation match
    @Synchronized
    fun isCurrentGeneration(token: RoomToken?, generation: Long): Boolean {
        // Calling nextGeneration invalidates earlier generation numbers without replacing the
        // token.
        return isCurrent(token) && generation == this.generation
    }

    // 释放令牌 / release token
    @Synchronized
    fun releaseToken(token: RoomToken?) {
        // A stale token cannot clear a newer one, because only an equal token is released.
        if (token != null && currentToken == token) {
            currentToken = null
        }
    }

    // 生成下一个请求 ID / generate next request ID
    @Synchronized
    fun nextRequestId() = (++requestCounter).toString()
}
