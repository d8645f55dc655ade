/*
 * show stores the reward bean in the arguments as a Serializable and hands the dialog to
 * DefaultNavigator. onCreateView reads it back and renders the earnings and countdown once, so the
 * time left is not refreshed while the dialog stays open.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.clock.Clock
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/** The online reward of a family member: what this round has earned so far and the time left until it ends. */
class RoomRewardNextRoundDialog : BaseDialogFragment() {
    companion object {
        private const val BUNDLE_KEY_INFO = "bundle_key_info"

        fun show(info: RoomRewardInfoBean) {
            DefaultNavigator.showDialog(RoomRewardNextRoundDialog().apply {
                arguments = Bundle().apply { putSerializable(BUNDLE_KEY_INFO, info) }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_room_reward_next_round, container, false)
        val info = arguments?.getSerializable(BUNDLE_KEY_INFO) as? RoomRewardInfoBean
        info?.earnings?.let {
            // addRate is a fraction. For example, goldVal 120 with addRate 0.15 shows "120+15%".
            // toInt truncates, so 0.157 also shows 15%.
            view.findViewById<TextView>(R.id.earnings_text).text = "${it.goldVal}+${(it.addRate * 100).toInt()}%"
        }
        // roundEndUnixS is in seconds and is compared with Clock.now() divided by 1000, so now is
        // taken in milliseconds. A past or missing end clamps to 0. For example, 125 s left shows
        // 2分5秒.
        val left = ((info?.progress?.roundEndUnixS ?: 0L) - Clock.now() / 1000).coerceAtLeast(0L)
        view.findViewById<TextView>(R.id.round_text).text = "本轮还剩${left / 60}分${left % 60}秒，结束后奖励自动发放"
        view.findViewById<View>(R.id.close_button).setOnSingleClickListener { dismissAllowingStateLoss() }
        return view
    }
}
