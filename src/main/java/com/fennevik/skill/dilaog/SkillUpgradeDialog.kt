/*
 * Loads the upgrade preview of skill_id as soon as the view is built and fills the sheet from it.
 * The title becomes the skill's name and level, its description follows, and then comes one button
 * per cost. Tapping a cost upgrades the skill with that cost type; on success a toast shows, any
 * rewards are routed on, and the sheet closes. Any error or failure in either request is shown and
 * also closes the sheet.
 */
package com.fennevik.skill.dilaog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.skill.api.SkillApi
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import httpcall.ChatLogger
import httpcall.request
import router.Router

/** Upgrade preview of skill [skill_id]: its level now and the ways to pay for the next; paying upgrades it. */
class SkillUpgradeDialog : BaseBottomDialogFragment() {
    /**
     * This stays 0 when the route gives none, and the preview request is still sent with it.
     */
    var skill_id: Int = 0
    private var body: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val (root, title) = skillDialogRoot(inflater.context, "技能升级")
        body = root
        val api = HttpClientManager.createApi(SkillApi::class.java)
        api.getUpgradePreview(skill_id).request(false) {
            onSuccess { data ->
                val skill = data?.skill
                // With no skill in the reply, this reads "技能 Lv.0".
                title.text = "${skill?.name ?: "技能"} Lv.${skill?.level ?: 0}"
                root.addView(TextView(root.context).apply { text = skill?.desc ?: ""; gravity = Gravity.CENTER })
                root.addCostButtons(data?.costs, "升级") { cost ->
                    api.upgradeSkill(skill_id, cost.costType).request(false) {
                        onSuccess { result ->
                            ToastUtils.show(result?.toast ?: "升级成功")
                            // A null reward list and an empty one both skip the route. The key
                            // "rewards" is the one SkillRewardDialogInjection reads.
                            if (!result?.rewards.isNullOrEmpty()) {
                                Router.build("/skill/reward/dialog").withParam("rewards", result?.rewards).navigate()
                            }
                            dismissAllowingStateLoss()
                        }
                        onError { r -> ChatLogger.showApiError(context, r); dismissAllowingStateLoss() }
                        onFailure { t: Throwable -> ChatLogger.showError(context, t); dismissAllowingStateLoss() }
                    }
                }
            }
            onError { r -> ChatLogger.showApiError(context, r); dismissAllowingStateLoss() }
            onFailure { t: Throwable -> ChatLogger.showError(context, t); dismissAllowingStateLoss() }
        }
        return root
    }
}
