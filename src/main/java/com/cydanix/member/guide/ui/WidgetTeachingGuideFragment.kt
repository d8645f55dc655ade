/*
 * Shows a centred column with an instruction text and, below it, a text that calls
 * DefaultNavigator.goBack() when tapped.
 */
package com.cydanix.member.guide.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator

/** Teaches how to add the app's widget to the home screen; "got it" leaves the page. */
class WidgetTeachingGuideFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = "长按桌面空白处，选择“小组件”，添加到桌面"; textSize = 16f })
            addView(TextView(context).apply {
                // The top padding of 48 is in pixels, not dp, so the gap varies with screen
                // density.
                text = "我知道了"; setPadding(0, 48, 0, 0)
                setOnClickListener { DefaultNavigator.goBack() }
            })
        }
}
