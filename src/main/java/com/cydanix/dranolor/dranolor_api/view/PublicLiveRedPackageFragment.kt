package com.cydanix.dranolor.dranolor_api.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.RedPacketManager
import com.cydanix.core.common.data.live.OnMicRedPacketBean
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * The on-mic red packet entry as a page part (/red/package/container, added by the chat page): a
 * [PublicLiveRedPackageView] fed by [RedPacketManager] while the fragment lives.
 */
class PublicLiveRedPackageFragment : BaseFragment(), RedPacketManager.RedPacketListener {
    private var redPackageView: PublicLiveRedPackageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PublicLiveRedPackageView(inflater.context).also { redPackageView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RedPacketManager.addListener(this)
        RedPacketManager.checkShow(0)
    }

    override fun onResume() {
        super.onResume()
        redPackageView?.checkResume()
    }

    override fun onDestroyView() {
        RedPacketManager.removeListener(this)
        super.onDestroyView()
    }

    override fun onActionChanged(redPacketBean: OnMicRedPacketBean?, action: Int) = Unit
    override fun onRewardPositive(result: Long) = Unit
    override fun onRewardNegative(cooldownSec: Long) = Unit
    override fun onCountDownUpdate(secondsLeft: Long) = Unit
    override fun onTipShow(msg: String, withdrawTips: Boolean) = Unit

    override fun onDataUpdated(data: PublicLiveRedPackageView.RedPackageData) {
        redPackageView?.onDataUpdated(data)
    }
}
