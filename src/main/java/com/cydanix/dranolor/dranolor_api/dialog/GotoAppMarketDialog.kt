/*
 * Shows a centered, fixed-size dialog that asks the user either to open this app's page in an app
 * market or to give comments, and reports the choice to the server. onCreateView inflates the
 * binding and wires the views and listeners only once, and onStart shapes the window. Each action
 * button sets mHandleAction before it reports, so onDestroy reports code 3 only when the dialog
 * closed without either button. reportAction sends a device identifier and ignores the response.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogGotoMarketCommentBinding
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config2.ChannelConfig
import app.core.DimenUtils
import app.env.OaidHelper
import app.env.ToastUtils
import httpcall.enqueueResult
import app.auth.HttpClientManager
import router.Router

class GotoAppMarketDialog : BaseDialogFragment() {

    private var mBinding: DialogGotoMarketCommentBinding? = null
    /**
     * Only the two action buttons set this to true; the close button and outside taps leave it
     * false.
     */
    private var mHandleAction = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The binding is kept across view recreation, so inflation and listener wiring run only
        // the first time and later calls return the same root.
        if (mBinding == null) {
            mBinding = DialogGotoMarketCommentBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Action codes are 1 for market, 2 for comments and 3 for dismissed without choosing. For
        // example, pressing close leaves the flag false, so destroy sends reportAction(3).
        if (!mHandleAction) {
            reportAction(3)
        }
    }

    override fun onStart() {
        // Window attributes are changed before super.onStart(): centered, 312x279 dp, no
        // background drawable and no decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = DimenUtils.dpToPx(312)
        dialog?.window?.attributes?.height = DimenUtils.dpToPx(279)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // An outside tap dismisses without setting mHandleAction, so it ends up reported as code
        // 3.
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    private fun initListeners() {
        mBinding?.btnClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.btnGiveComments?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The flag is set before dismissing, so the later onDestroy skips the code-3
                // report and each action is reported once.
                mHandleAction = true
                reportAction(2)
                Router.open("/goto/give/comments")
                dismissAllowingStateLoss()
            }
        })
        mBinding?.btnGotoMarket?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mHandleAction = true
                reportAction(1)
                gotoAppMarket()
                dismissAllowingStateLoss()
            }
        })
    }

    // The image and market button style depend on which package variant is running
    private fun initView() {
        val packageName: String? = context?.packageName
        // Branches are checked in order, and a package matching none of them keeps the layout's
        // defaults. pivo alone uses the other image, while quill and tando share pivo's button
        // background.
        if (packageName == ChannelConfig.getChannel().pivo) {
            mBinding?.ivMarketImage?.setImageResource(R.resId2131234624)
            mBinding?.btnGotoMarket?.setBackgroundResource(R.resId2131235287)

        } else if (packageName == ChannelConfig.getChannel().lumo) {
            mBinding?.ivMarketImage?.setImageResource(R.resId2131234623)
            mBinding?.btnGotoMarket?.setBackgroundResource(R.resId2131235286)

        } else if (packageName == ChannelConfig.getChannel().veya) {
            mBinding?.ivMarketImage?.setImageResource(R.resId2131234623)
            mBinding?.btnGotoMarket?.setBackgroundResource(R.resId2131235283)

        } else if (packageName == ChannelConfig.getChannel().zenta) {
            mBinding?.ivMarketImage?.setImageResource(R.resId2131234623)
            mBinding?.btnGotoMarket?.setBackgroundResource(R.resId2131235284)

        } else if (packageName == ChannelConfig.getChannel().novi) {
            mBinding?.ivMarketImage?.setImageResource(R.resId2131234623)
            mBinding?.btnGotoMarket?.setBackgroundResource(R.resId2131235285)

        } else if (packageName == ChannelConfig.getChannel().quill || packageName == ChannelConfig.getChannel().tando) {
            mBinding?.ivMarketImage?.setImageResource(R.resId2131234623)
            mBinding?.btnGotoMarket?.setBackgroundResource(R.resId2131235287)
        }
    }

    private fun gotoAppMarket() {
        val uri: Uri = Uri.parse("market://details?id=${context?.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed activity handles the market URI, and
        // checking first keeps startActivity from being called with nothing to open it.
        if (context?.packageManager?.let { intent.resolveActivity(it) } != null) {
            startActivity(intent)
        } else {
            // The toast tells the user that no app market is installed and asks them to install
            // one and retry.
            ToastUtils.showToast("您的手机暂无应用市场，请下载后重试，感谢您的支持~")
        }
    }

    private fun reportAction(action: Int) {
        var oaidStr = DeviceUtil.getDeviceId()
        // The OAID is used only when DeviceUtil returns an empty id.
        if (oaidStr.isEmpty()) oaidStr = OaidHelper.getOaid()
        // Fire-and-forget: the callback is empty, so success and failure are both ignored.
        HttpClientManager.create(DranoLorApi::class.java).reportAction(oaid = oaidStr, action = action).enqueueResult(
            callback = { }
        )
    }

}
