package com.cydanix.dranolor.dranolor_api.match

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator

/** The page shown while the server looks for a CP match; the result arrives as a message. Cancel leaves it. */
class FindCpMatchingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = "正在为你匹配CP…"; textSize = 18f })
            addView(TextView(context).apply {
                text = "取消匹配"; setPadding(0, 48, 0, 0)
                setOnClickListener { DefaultNavigator.goBack() }
            })
        }

    companion object {
        /** The running match's game-try flag and when its top recommend was tapped; a matched room's join carries both. */
        var findCpGameTry = 0
        var findCpClickTopRecommendTimeStamp = 0L
    }
}
