package com.daltavia.business.moment.ui.fragment

import android.content.Context
import app.auth.HttpClientManager
import app.moment.api.MomentApi
import base.DataCallback
import com.daltavia.business.moment.ui.adapter.FriendStateGroupAdapter
import com.daltavia.feature.moment.common.bean.Moment
import io.reactivex.Observable

/**
 * The close friends' moments, a date divider before the first moment of each day (see
 * [CloseFriendResponseHandler]); pages after the first continue from the last moment shown.
 */
open class NewCloseFriendMomentListFragment : BaseMomentFragment() {
    /** Whether the member has close friends, as the last page said (friend_nums). */
    var isHasCloseFriends = false

    /** The close friends' state row, when the list shows one. */
    var mFriendStateType: FriendStateGroupAdapter? = null

    override val dotPage: String
        get() = "blog_friend"
    override val sensorTitle: String
        get() = "friends_moment"

    override fun getDataObservable(
        ctx: Context, refresh: Boolean, pageCount: Int, lastItem: Any?, buffer: DataCallback<Unit>?
    ): Observable<out List<Any>?> {
        if (refresh || pageCount == 0) mPage = 1
        val momentId = if (mPage != 1 && lastItem is Moment) lastItem.moment_id ?: "0" else "0"
        return HttpClientManager.getApi(MomentApi::class.java)
            .getMomentListResponse("friend", momentId, "", pageCount, false, "")
            .map(CloseFriendResponseHandler(mPage == 1, this, ctx, ArrayList(), if (mPage == 1) null else lastItem))
    }
}
