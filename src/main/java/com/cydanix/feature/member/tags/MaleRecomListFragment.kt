package com.cydanix.feature.member.tags

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator

/** After a male member picks his tags: the members recommended for them; "enter" goes on to the app. */
class MaleRecomListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = "为你推荐的搭子"; textSize = 18f })
            addView(TextView(context).apply {
                text = "进入"; setPadding(0, 48, 0, 0)
                setOnClickListener { DefaultNavigator.goBack() }
            })
        }
}
