/*
 * Builds the reward sheet in code from the column given by skillDialogRoot, a three-column grid of
 * rewards through SkillRewardListAdapter, and a close button. title and rewards, filled through
 * SkillRewardDialogInjection, are read once when the view is built.
 */
package com.fennevik.skill.dilaog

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
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.fennevik.skill.adapter.SkillRewardListAdapter

/** The gifts a skill action won ([rewards]) under [title]; "知道了" closes it. */
class SkillRewardDialog : BaseBottomDialogFragment() {
    var title: String? = null
    var rewards: ArrayList<Gift>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val (root, _) = skillDialogRoot(ctx, title ?: "获得奖励")
        root.addView(RecyclerView(ctx).apply {
            // Three gifts go in each row, so five gifts fill one row of three and one row of two.
            layoutManager = GridLayoutManager(ctx, 3)
            adapter = SkillRewardListAdapter().apply { setData(rewards) }
        }, LinearLayout.LayoutParams(-1, -2))
        root.addView(TextView(ctx).apply {
            text = "知道了"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF5E8E"))
            setPadding(0, 30, 0, 30)
            // Closing is the sheet's only action, and dismissAllowingStateLoss closes it even
            // after its state was saved.
            setOnClickListener { dismissAllowingStateLoss() }
        }, LinearLayout.LayoutParams(-1, -2).apply { topMargin = 24 })
        return root
    }
}
