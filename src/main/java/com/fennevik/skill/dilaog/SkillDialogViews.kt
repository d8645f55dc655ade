/*
 * Builds the shared layout of the skill dialogs in code. skillDialogRoot makes a padded white
 * column whose first child is the centred title, and it returns both so a dialog can append its
 * body and rewrite the title later. addCostButtons then appends to such a column one button per
 * cost.
 */
package com.fennevik.skill.dilaog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.fennevik.skill.bean.SkillCostBean

/** The column a skill dialog shows: a title line and a body the dialog fills. */
internal fun skillDialogRoot(context: Context, title: String): Pair<LinearLayout, TextView> {
    val titleView = TextView(context).apply {
        text = title
        textSize = 16f
        setTextColor(Color.parseColor("#222222"))
        gravity = Gravity.CENTER
        setPadding(0, 36, 0, 24)
    }
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(36, 0, 36, 48)
        addView(titleView)
    }
    return root to titleView
}

/** One button per way of paying, e.g. "10 玫瑰"; [onPick] gets the chosen cost. */
internal fun LinearLayout.addCostButtons(costs: List<SkillCostBean>?, action: String, onPick: (SkillCostBean) -> Unit) {
    // A null list and an empty list both end in a single notice with no buttons.
    if (costs.isNullOrEmpty()) {
        addView(TextView(context).apply { text = "暂无可用的消耗方式"; gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) })
        return
    }
    costs.forEach { cost ->
        addView(TextView(context).apply {
            // For action "升级", count 10 and no name, this reads "升级（10）".
            text = "$action（${cost.count}${cost.name ?: ""}）"
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF5E8E"))
            setPadding(0, 30, 0, 30)
            // The tapped button disables itself before onPick runs, so it can't send the request
            // twice. The other buttons stay enabled.
            setOnClickListener { isEnabled = false; onPick(cost) }
        }, LinearLayout.LayoutParams(-1, -2).apply { topMargin = 24 })
    }
}
