package dranolor

import com.cydanix.core.common.data.bosom.BosomFriendBean
import java.util.concurrent.ConcurrentHashMap

/** The current user's bosom friends (intimacy relations), by the friend's uid. */
object BosomFriendCache {
    @JvmStatic
    val friendMap: MutableMap<String, BosomFriendBean> = ConcurrentHashMap()
}
