/*
 * Builds a small avatar prompt in code, with no layout file: a centered vertical column holding a
 * title and two tappable texts. Tapping the upload text routes to "/member/edit". Tapping skip
 * calls DefaultNavigator.goBack. The page itself stores nothing.
 */
package com.cydanix.feature.member.avatar.upload

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator
import router.Router

/** Asks a new member for an avatar: upload opens the member's info editor, skip leaves the page. */
class UploadAvatarFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = "上传头像"; textSize = 20f })
            addView(TextView(context).apply {
                // setPadding takes pixels, not dp, so the 48 and 32 gaps look different on screens
                // of different density.
                text = "去上传"; setPadding(0, 48, 0, 0)
                setOnClickListener { Router.build("/member/edit").navigate() }
            })
            addView(TextView(context).apply {
                text = "跳过"; setPadding(0, 32, 0, 0)
                setOnClickListener { DefaultNavigator.goBack() }
            })
        }
}
