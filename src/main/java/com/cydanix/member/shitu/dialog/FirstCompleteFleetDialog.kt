package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.mltech.cyrerex.R
import imageload.ImageLoader

/** Shown once a captain's fleet is first complete: the reward's icon and name, and a button that closes it. */
class FirstCompleteFleetDialog : BaseDialogFragment() {
    private var iconUrl: String? = null
    private var rewardName: String? = null

    /** Call before the view is created. */
    fun bindData(iconUrl: String?, rewardName: String?) {
        this.iconUrl = iconUrl
        this.rewardName = rewardName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_first_complete_fleet, container, false)
        ImageLoader.load(view.findViewById<ImageView>(R.id.iv_reward_icon), iconUrl)
        view.findViewById<TextView>(R.id.tv_reward_name).text = rewardName
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
