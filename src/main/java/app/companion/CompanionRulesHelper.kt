/*
 * Shows the companion and keepsake rules only when AppInfo.isAnyKnownApp is true. When the flag is
 * false, setupButton hides the entry point and both dialog functions return without showing
 * anything. Clicks go through handleClick, which runs the caller's callback and then reports the
 * click to the analytics helper. Each dialog is built with showCommonDialog, using a fixed title,
 * its own rules text aligned to the start, and one confirm button.
 */
package app.companion

import android.view.Gravity
import android.view.View
import app.env.AppInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.component.showCommonDialog

object CompanionRulesHelper {

    private val companionRules =
        "玩伴是平台内的社交互动关系，方便双方互动游戏等，不代表现实中的特定关系。申请添加玩伴需消耗相应虚拟币，相关费用于申请发起后即完成消耗，不因对方是否同意而退回，请谨慎选择，理性消费。"
    private val cpGiftRules =
        "组CP/密友关系礼物是用户为邀请其他用户建立平台内特定社交互动关系而赠送的专属虚拟礼物。发起邀请时需消耗相应虚拟币，对方同意后即完成赠送；如对方拒绝或在规定时间内未处理，虚拟币将按平台规则退还。该关系仅限于平台内互动，不代表现实中的特定关系，请您理性消费。"

    @SensorsDataInstrumented
    private fun handleClick(onClick: () -> Unit, view: View?) {
        // The caller's action runs before the click is tracked, so if onClick throws, the tracking
        // call is skipped.
        onClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Shows the rules entry only when the feature is available, otherwise hides it
    fun setupButton(view: View?, onClick: () -> Unit) {
        // With a null view there is nothing to configure, so the call does nothing.
        view ?: return
        if (!AppInfo.isAnyKnownApp) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setOnClickListener { handleClick(onClick, it) }
    }

    fun showCpGiftRules() {
        if (!AppInfo.isAnyKnownApp) {
            return
        }
        showCommonDialog {
            setTitle("信物玩法与规则")
            setContent(cpGiftRules)
            setGravity(Gravity.START)
            setConfirmText("我知道了")
        }
    }

    fun showCompanionRules() {
        if (!AppInfo.isAnyKnownApp) {
            return
        }
        showCommonDialog {
            setTitle("玩伴玩法与规则")
            setContent(companionRules)
            setGravity(Gravity.START)
            setConfirmText("我知道了")
        }
    }
}
