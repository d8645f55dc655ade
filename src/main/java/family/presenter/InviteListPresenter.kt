/*
 * Invites or accepts members and pages through a family's invite list, reporting each outcome to
 * the list view. The mPage and mHasMore fields keep paging state between fetchInviteList calls.
 */
package family.presenter

import app.family.request.FamilyRepositoryProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import family.callback.FamilyInviteListCallback
import family.callback.FamilyInviteView

/**
 * Description: 邀请列表处理
 */

class InviteListPresenter(private var mView: FamilyInviteListCallback?) : FamilyInviteView {

    private val familyApi = FamilyRepositoryProvider.repository

    // 邀请成员
    override fun inviteMember(familyId: String?, userId: String?) {
        familyApi.inviteMember(familyId, userId) { reply, data ->
            mView?.onInviteJoin(userId, reply)
        }
    }

    // 接受邀请申请
    override fun acceptJoin(familyId: String?, userId: String?) {
        familyApi.answerJoin(familyId, userId, true, null) { reply, _ ->
            mView?.onInviteJoin(userId, reply)
        }
    }

    /**
     * This is the next page to request. It starts at 1 and advances only when a reply says more
     * pages exist.
     */
    private var mPage = 1
    private var mHasMore = true
    // 获取邀请成员列表
    override fun fetchInviteList(familyId: String?, isRefresh: Boolean) {
        // A refresh restarts at page 1 even when mHasMore is false. The reply then sets mHasMore
        // again.
        if (isRefresh) {
            mPage = 1
        } else if (!mHasMore) {
            mView?.onFetchInviteList(null, false, isRefresh)
            return
        }

        familyApi.fetchInviteList(familyId, mPage) { applyReply, applyState ->
            mView?.onFetchInviteList(
                (applyState as? FamilyInviteListBean)?.list,
                applyReply,
                isRefresh
            )
            // The view is notified before the paging state changes. A failed or mistyped reply
            // sets mHasMore to false, which blocks non-refresh calls until the next refresh. For
            // example, page 1 with has_more true moves mPage to 2.
            mHasMore = (applyState as? FamilyInviteListBean)?.has_more ?: false
            if ((applyState as? FamilyInviteListBean)?.has_more == true) {
                mPage++
            }
        }
    }
}
