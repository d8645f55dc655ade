/*
 * Keeps an in-memory list of friend states loaded from the moment API, using the close-friend
 * endpoint when the config's emoji-interact switch is on and the latest-friend endpoint otherwise.
 * fetchFriendState subscribes on the main thread, replaces the list through updateFriends, then
 * looks the given member up with findFriend and passes the match to onFound. Only the most recent
 * subscription is kept in pendingRequest, so cancelFetch disposes only that one.
 */
package app.friends

import app.auth.HttpClientManager
import cyvanex.ConfigManager
import app.moment.api.MomentApi
import app.session2.MemberSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.feature.moment.common.bean.FriendState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 好友状态缓存
 */
object FriendStateCache {
    private var pendingRequest: Disposable? = null
    private var friendStates: ArrayList<FriendState> = ArrayList()

    /**
     * 检查并更新好友状态缓存
     */
    fun fetchFriendState(memberId: String? = null, onFound: ((FriendState) -> Unit)? = null) {
        // When nobody is logged in, no request is made and onFound is never called.
        if (!MemberSession.isLoggedIn()) return

        // A missing config makes the switch read as false, so the latest-friend endpoint is used.
        val config = ConfigManager.moduleConfigLive.get() as AppConfiguration?
        val isCloseFriend = config?.tt_ab_switch?.ab_emoji_interact?.is_switch_on ?: false

        pendingRequest = if (isCloseFriend) {
            HttpClientManager.createApi(MomentApi::class.java)
                .closedFriendStatesResponse
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.body()?.data?.let { updateFriends(it) }
                    // This lookup runs even when the body or data is null, so it then searches the
                    // previous list. A null or empty memberId skips the callback, and a request
                    // error leaves the list unchanged without calling onFound.
                    memberId?.takeIf { it.isNotEmpty() }?.let { id ->
                        findFriend(id)?.let { onFound?.invoke(it) }
                    }
                }, { })
        } else {
            HttpClientManager.createApi(MomentApi::class.java)
                .latestFriendStatesResponse
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.body()?.data?.let { updateFriends(it) }
                    memberId?.takeIf { it.isNotEmpty() }?.let { id ->
                        findFriend(id)?.let { onFound?.invoke(it) }
                    }
                }, { })
        }
    }

    /**
     * 取消状态检查
     */
    fun cancelFetch() {
        pendingRequest?.dispose()
    }

    /**
     * 更新好友列表
     */
    fun updateFriends(list: List<FriendState>) {
        // The whole list is replaced, not merged. For example, an old list of A and B followed by
        // a response of C leaves only C.
        friendStates.clear()
        friendStates.addAll(list)
    }

    /**
     * 查找好友状态
     */
    fun findFriend(memberId: String): FriendState? {
        // This is a linear search, and if two entries share a uid the first one wins.
        return friendStates.find { it.uid == memberId }
    }
}
