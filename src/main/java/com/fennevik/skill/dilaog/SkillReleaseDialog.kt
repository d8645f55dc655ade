/*
 * Builds the release sheet in code from skillDialogRoot, a horizontal skill row and an empty costs
 * column. At creation it loads the skills of member_id, or of the signed-in member, into the row.
 * Tapping a skill fetches that skill's release preview for target_id in room_id and refills the
 * costs column with one button per cost. Tapping a cost releases the skill with that cost type
 * and, on success, shows a toast and closes the sheet.
 */
package com.fennevik.skill.dilaog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.session2.MemberSession
import app.skill.api.SkillApi
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.bean.SkillBean
import httpcall.ChatLogger
import httpcall.request

/**
 * Releases one of [member_id]'s skills on [target_id] in room [room_id]: the member's skills in a row,
 * and for the chosen one the ways to pay for releasing it.
 */
class SkillReleaseDialog : BaseBottomDialogFragment() {
    var member_id: String? = null
    var target_id: String? = null
    var target_nickname: String? = null
    var room_id: Int = 0
    private val adapter = SkillListAdapter(2)
    /**
     * This stays null until onCreateView builds it, and preview's success callback gives up while
     * it is null.
     */
    private var costs: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val (root, _) = skillDialogRoot(ctx, "对${target_nickname ?: "TA"}释放技能")
        root.addView(RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            adapter = this@SkillReleaseDialog.adapter
        }, LinearLayout.LayoutParams(-1, -2))
        costs = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        root.addView(costs)
        adapter.itemClickListener = { skill, _ -> preview(skill) }
        // An empty member_id counts as absent. If there is no session uid either, no request is
        // sent and the row stays empty.
        val self = member_id?.takeIf { it.isNotEmpty() } ?: MemberSession.getUid()
        if (self != null) {
            HttpClientManager.createApi(SkillApi::class.java).getSkillInfo(self).request(false) {
                onSuccess { data -> adapter.updateSkills(data?.skills, data?.cpLevel) }
                onError { r -> ChatLogger.showApiError(context, r) }
                onFailure { t: Throwable -> ChatLogger.showError(context, t) }
            }
        }
        return root
    }

    private fun preview(skill: SkillBean) {
        // Without a target or a skill id, a tap does nothing.
        val target = target_id ?: return
        val skillId = skill.skillId ?: return
        val api = HttpClientManager.createApi(SkillApi::class.java)
        api.getReleasePreview(target, skillId, room_id).request(false) {
            onSuccess { data ->
                val box = costs ?: return@onSuccess
                // Clearing first makes a second skill tap replace the earlier buttons instead of
                // adding to them.
                box.removeAllViews()
                box.addCostButtons(data?.costs, "释放${skill.name ?: ""}") { cost ->
                    api.releaseSkill(target, skillId, room_id, 1, cost.costType).request(false) {
                        // The server's toast text wins over the default. dismissAllowingStateLoss
                        // still closes the sheet if its state was already saved.
                        onSuccess { result -> ToastUtils.show(result?.toast ?: "释放成功"); dismissAllowingStateLoss() }
                        onError { r -> ChatLogger.showApiError(context, r) }
                        onFailure { t: Throwable -> ChatLogger.showError(context, t) }
                    }
                }
            }
            // A failed preview leaves the costs column as it was.
            onError { r -> ChatLogger.showApiError(context, r) }
            onFailure { t: Throwable -> ChatLogger.showError(context, t) }
        }
    }
}
