/*
 * Decides whether live-room task-score bonuses and score guides are shown, and what text they use.
 * The bonus getters turn a missing or non-positive bonus into 0, so each guide check reduces to
 * "bonus above 0 and show_score_guide exactly true". The guide, visibility and say-hi checks all
 * first require isFeatureEnabled. The host guide also needs canShow.
 */
package app.liveroom

import android.view.View
import android.widget.TextView
import app.env.AppInfo
import com.cydanix.feature.common.bean.bean.dranolor.JhHostLiveInfo
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean

object LiveScoreHelper {
    /**
     * A null host, a null bonus or a bonus of 0 or below all give 0; for example, -5 fails takeIf
     * and becomes 0.
     */
    fun getHostTaskScore(hostLive: JhHostLiveInfo?): Int {
        return hostLive?.task_score_bonus?.takeIf { it > 0 } ?: 0
    }

    /**
     * Clamps a member's bonus the same way as getHostTaskScore.
     */
    fun getMemberTaskScore(member: MemberWrapper?): Int {
        return member?.task_score_bonus?.takeIf { it > 0 } ?: 0
    }

    /**
     * A null flag counts as false.
     */
    fun shouldShowGuide(showGuide: Boolean?): Boolean {
        return isFeatureEnabled() && showGuide == true
    }

    fun formatScore(score: Int): String {
        return "+${score}分"
    }

    /**
     * A null view does nothing. Hiding uses GONE, so the view takes no layout space and keeps its
     * old text.
     */
    fun showScoreText(view: TextView?, show: Boolean, text: String) {
        view ?: return
        if (show) {
            view.text = text
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /** Whether the host's task score may be shown at all (the feature is on and the host allows it). */
    fun isScoreVisible(hostLive: JhHostLiveInfo?): Boolean = isFeatureEnabled() && hostLive?.canShow == true

    /**
     * Each failed condition returns false early: feature off, no host, canShow false, or no
     * positive bonus.
     */
    fun shouldShowHostScoreGuide(hostLive: JhHostLiveInfo?): Boolean {
        if (!isFeatureEnabled()) {
            return false
        }
        val content = hostLive ?: return false
        if (!content.canShow) {
            return false
        }
        return (getHostTaskScore(content) > 0) && content.show_score_guide == true
    }

    /**
     * Unlike the host check, no canShow gate applies to members.
     */
    fun shouldShowMemberScoreGuide(memberWrapper: MemberWrapper?): Boolean {
        if (!isFeatureEnabled()) {
            return false
        }
        val content = memberWrapper ?: return false
        return (getMemberTaskScore(content) > 0) && content.show_score_guide == true
    }

    /**
     * If the feature is off or the bonus is 0 or below (including a null result), the fixed
     * fallback text is returned and result.toast is ignored. Otherwise a non-blank server toast
     * wins; if there is none, the bonus is built into the text, so a bonus of 3 embeds "3".
     */
    fun getSayHiToast(result: SayHiResultBean?): String {
        val score = result?.task_score_bonus ?: 0
        if (!isFeatureEnabled() || score <= 0) {
            return "寻找成功"
        }
        val toast = result?.toast
        return if (toast != null && !toast.isBlank()) {
            toast
        } else {
            "打招呼成功，获得${score}开播分"
        }
    }

    /**
     * Gates the guide, visibility and say-hi decisions above; the getters, formatScore and
     * showScoreText do not consult it.
     */
    fun isFeatureEnabled(): Boolean {
        return AppInfo.isAnyKnownApp
    }
}
