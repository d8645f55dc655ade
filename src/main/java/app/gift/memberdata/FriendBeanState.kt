/*
 * Mutable state for one friend entry: a nullable user and two flags, each replaced through its own
 * setter; only the user and flagged values can be read back.
 */
package app.gift.memberdata

import com.cydanix.core.common.data.bosom.BosomFriendBean

class FriendBeanState {
    private var user: BosomFriendBean.User? = null
    private var flagged = false
    private var muted = false

    val currentUser: BosomFriendBean.User? get() = user
    val isFlagged: Boolean get() = flagged

    fun setUser(user: BosomFriendBean.User?) { this.user = user }
    fun setFlagged(flag: Boolean) { this.flagged = flag }
    fun setMuted(flag: Boolean) { this.muted = flag }
}
