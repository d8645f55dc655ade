/*
 * Value object that pairs a user id with an optional last message time. Equality and hashing use
 * both fields, so the same user with different times counts as two distinct candidates.
 */
package app.sim

/**
 * 懒加载用户信息候选项
 */
class LazySimInfoCandidate(
    val user_id: String,
    val last_msg_time: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazySimInfoCandidate) return false
        if (user_id != other.user_id) return false
        if (last_msg_time != other.last_msg_time) return false
        return true
    }

    override fun hashCode(): Int {
        var result = user_id.hashCode()
        // A null last_msg_time contributes 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (last_msg_time?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LazySimInfoCandidate(user_id=$user_id, last_msg_time=$last_msg_time)"
}
