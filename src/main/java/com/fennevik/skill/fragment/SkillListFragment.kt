/*
 * Shows the skills of target_id, or of the signed-in member, in a four-column grid that reloads on
 * every onResume. isSelf is recomputed on each use and decides two things: whether load puts an
 * upgrade entry first, and whether a tap opens the upgrade preview route. When that route returns
 * a BaseDialogFragment, its dismissal also reloads the list while the fragment is attached.
 */
package com.fennevik.skill.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.session2.MemberSession
import app.skill.api.SkillApi
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.containers.BaseFragment
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.bean.SkillBean
import httpcall.ChatLogger
import httpcall.request
import router.Router

/**
 * A member's CP skills in a 4-column grid ([target_id], the signed-in member when absent). On one's
 * own list an upgrade entry leads the grid and a tap on a skill opens its upgrade preview; the list reloads when it closes.
 */
class SkillListFragment : BaseFragment() {
    var target_id: String? = null
    private val adapter = SkillListAdapter(0)
    /**
     * An empty target_id counts as the signed-in member, just like a null one or one equal to the
     * session uid.
     */
    private val isSelf get() = target_id.isNullOrEmpty() || target_id == MemberSession.getUid()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        // Taps on another member's skills do nothing.
        adapter.itemClickListener = { skill, _ ->
            if (isSelf) (Router.build("/skill/upgrade/preview").withParam("skill_id", skill.skillId).navigate() as? BaseDialogFragment)
                ?.setCustomOnDismissListener { if (isAdded) load() }
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(TextView(ctx).apply { text = "CP技能"; textSize = 17f; gravity = Gravity.CENTER; setPadding(0, 36, 0, 36) })
            addView(RecyclerView(ctx).apply {
                // The adapter sets each item's span within the four columns.
                layoutManager = GridLayoutManager(ctx, 4).also { this@SkillListFragment.adapter.setupSpanSizeLookup(it) }
                adapter = this@SkillListFragment.adapter
            }, LinearLayout.LayoutParams(-1, -1))
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // With neither a target nor a session uid, nothing is requested.
        val target = target_id?.takeIf { it.isNotEmpty() } ?: MemberSession.getUid() ?: return
        HttpClientManager.createApi(SkillApi::class.java).getSkillInfo(target).request(false) {
            onSuccess { data ->
                if (!isAdded) return@onSuccess
                val skills = ArrayList<SkillBean>()
                // The entry needs at least one skill. Three skills give four items with the entry
                // first, while no skills give an empty grid.
                if (isSelf && !data?.skills.isNullOrEmpty()) skills.add(SkillBean().apply { viewType = SkillListAdapter.VIEW_TYPE_UPGRADE })
                data?.skills?.let { skills.addAll(it) }
                adapter.updateSkills(skills, data?.cpLevel)
            }
            onError { result -> ChatLogger.showApiError(context, result) }
            onFailure { t: Throwable -> ChatLogger.showError(context, t) }
        }
    }
}
