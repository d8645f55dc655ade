/*
 * Shows a white card that names the recruiting fleet, with a button that closes it. The name must
 * be set through bindData before the view is created, because onCreateView reads it only once.
 */
package com.cydanix.dranolor.dranolor_api.fleet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseDialogFragment

/** Tells the user that a new fleet (HONOROfKINGS_MOTORCADE_RECRUIT, named by [bindData]) is recruiting. */
class PublicLiveNewFleetRecruitDialog : BaseDialogFragment() {
    private var fleetName: String? = null

    /**
     * The name is kept only in this field. A null name leaves the space between the brackets
     * empty.
     */
    fun bindData(fleetName: String?) {
        this.fleetName = fleetName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(TextView(ctx).apply { text = "车队「${fleetName.orEmpty()}」正在招募队员"; setPadding(32, 32, 32, 16) })
            addView(TextView(ctx).apply {
                text = "知道了"; gravity = Gravity.CENTER; setPadding(32, 16, 32, 32)
                // dismissAllowingStateLoss lets the tap close the dialog even after the host's
                // state has been saved.
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }
}
