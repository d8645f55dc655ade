/*
 * Replaces the parent list's data source and comment action. getDataObservable resets paging on
 * refresh, asks for the "friend" list after the last moment shown and maps the reply through
 * PullMomentResponseHandler. onCommentMoment first asks the visitor to log in.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import android.content.Context
import android.view.View
import app.auth.HttpClientManager
import app.moment.api.MomentApi
import base.DataCallback
import com.daltavia.business.moment.ui.fragment.NewCloseFriendMomentListFragment
import com.daltavia.feature.moment.common.bean.Moment
import io.reactivex.Observable
import tourist.login.TouristLoginHelper

/** The close friends' moments a visitor sees, paged through [PullMomentResponseHandler]; commenting asks to log in first. */
class TouristNewCloseFriendMomentListFragment : NewCloseFriendMomentListFragment() {
    override fun getDataObservable(
        ctx: Context, refresh: Boolean, pageCount: Int, lastItem: Any?, buffer: DataCallback<Unit>?
    ): Observable<out List<Any>?> {
        // A refresh or a zero page count starts again from page 1; otherwise mPage is left as it
        // stands.
        if (refresh || pageCount == 0) mPage = 1
        // Page 1 asks from "0". Later pages pass the last item's moment_id, or "0" when that id is
        // null or the item is not a Moment.
        val momentId = if (mPage != 1 && lastItem is Moment) lastItem.moment_id ?: "0" else "0"
        return HttpClientManager.getApi(MomentApi::class.java)
            .getMomentListResponse("friend", momentId, "", pageCount, false, "")
            .map(PullMomentResponseHandler(mPage == 1, this, ctx, ArrayList(), if (mPage == 1) null else lastItem))
    }

    override fun onCommentMoment(data: Moment, position: Int, clickView: View?) {
        // When requestCaptchaLogin returns true, the comment stops here; otherwise the parent's
        // comment flow runs.
        if (TouristLoginHelper.requestCaptchaLogin(TouristMomentCommentFragment.LOGIN_TITLE)) return
        super.onCommentMoment(data, position, clickView)
    }
}
