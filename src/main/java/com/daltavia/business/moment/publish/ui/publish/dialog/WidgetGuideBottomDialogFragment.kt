/*
 * A dialog built in code. onStart pins its window to the bottom of the screen, and onCreateView
 * stacks a message and two text buttons. The first button closes the sheet and pushes the widget
 * teaching page through the default navigator; the second only closes it. Nothing is reported back
 * to whoever showed the sheet.
 */
package com.daltavia.business.moment.publish.ui.publish.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.navigation.DefaultNavigator
import com.cydanix.member.guide.ui.WidgetTeachingGuideFragment

/**
 * Route /widget/bottom/guide: a sheet inviting the member to put the moments widget on the home
 * screen; "how" opens the teaching page, "later" closes the sheet.
 */
class WidgetGuideBottomDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog and its window exist by then; if either is missing,
        // the safe calls skip the line.
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "把好友动态放到桌面，第一时间看到密友的新鲜事"; textSize = 16f })
            addView(TextView(context).apply {
                text = "去添加"; textSize = 16f; setPadding(0, 48, 0, 0)
                setOnClickListener {
                    // Dismissal allows state loss, so the tap still works after the host's state
                    // has been saved, and then the teaching page is pushed.
                    dismissAllowingStateLoss()
                    DefaultNavigator.navigate(WidgetTeachingGuideFragment())
                }
            })
            addView(TextView(context).apply {
                text = "以后再说"; setPadding(0, 32, 0, 0)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
}
