/*
 * Checks whether a moment's author is live and is not the signed-in member, and hides a live
 * indicator view.
 */
package app.friends

import app.session2.MemberSession
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.UiKitLiveVideoSvgView
import com.daltavia.feature.moment.common.bean.Moment

object MomentMemberFilter {
    fun shouldShowLiveEntry(
        model: MomentCardView.Model?,
        moment: Moment?,
    ): Boolean {
        // Only recommend and close-friend cards qualify; a null model returns false.
        if (model != MomentCardView.Model.RECOMMEND_MOMENT && model != MomentCardView.Model.CLOSE_FRIEND_MOMENT) return false
        val member = moment?.member ?: return false
        return member.memberIsLiving && member.id != MemberSession.currentMemberId()
    }

    fun isOtherMemberLiving(moment: Moment?): Boolean {
        val member = moment?.member ?: return false
        return member.memberIsLiving && member.id != MemberSession.currentMemberId()
    }

    fun hideLiveView(view: UiKitLiveVideoSvgView?) {
        // 8 is View.GONE, so the view also gives up its layout space.
        view?.visibility = 8
    }
}
