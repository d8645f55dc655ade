/*
 * Keeps an in-memory map of the signed-in user's bosom friends. refresh fetches the list on an IO
 * thread and replaces the map's contents only on a successful response.
 */
package bosomfriend

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.session2.MemberSession
import com.cydanix.core.common.data.bosom.BosomFriendBean
import io.reactivex.schedulers.Schedulers

/** The user's bosom friends (relation_members of the user), kept by the friend's uid. */
object BosomFriendCache {
    val friendMap = HashMap<String, BosomFriendBean>()

    fun refresh() {
        // With no signed-in user, no request is made and the old entries stay.
        val uid = MemberSession.uid?.takeIf { it.isNotEmpty() } ?: return
        HttpClientManager.create(DranoLorApi::class.java).requestBosomFriends(uid)
            .subscribeOn(Schedulers.io())
            .subscribe({ resp ->
                if (!resp.isSuccess) return@subscribe
                // Entries without a user id are dropped. If an id repeats, the later entry wins.
                val fresh = resp.data.orEmpty().mapNotNull { bean -> bean.user?.id?.let { it to bean } }
                // Clear and refill happen under the map's lock, so a reader holding it never sees
                // a half-filled map.
                synchronized(friendMap) {
                    friendMap.clear()
                    friendMap.putAll(fresh)
                }
            }, {})
    }
}
