package com.cydanix.dranolor.dranolor_api.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * The on-mic red packet entry as a page part (/red/package/container, added by the chat page): a
 * [PublicLiveRedPackageView], which follows the red packet manager while it is attached.
 */
class PublicLiveRedPackageFragment : BaseFragment() {
    private var redPackageView: PublicLiveRedPackageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PublicLiveRedPackageView(inflater.context).also { redPackageView = it }

    override fun onResume() {
        super.onResume()
        redPackageView?.checkResume()
    }
}
