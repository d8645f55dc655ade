/*
 * Shows a full-width novice red-package withdraw dialog with an SVGA effect, and reports its
 * events through BigRecomReporter with scene 7. Operation 2 is sent when the view is first
 * inflated, 6 on close and 4 on withdraw. initView, which runs from onViewCreated, also stores
 * false under SHOW_NOVICE_REDPAKAGE_WITHDRAW whether or not a button is pressed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogNoviceRedPackageWithdrawBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import torrania.BigRecomReporter
import router.Router
import app.session2.MemberSession
import prefs.PrefsHolder

open class NoviceRedPackageWithdrawDialog : BaseDialogFragment() {

    private var mBinding: DialogNoviceRedPackageWithdrawBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The operation-2 report sits inside the null check, so it fires only on this instance's
        // first inflation.
        if (mBinding == null) {
            mBinding = DialogNoviceRedPackageWithdrawBinding.inflate(inflater, container, false)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitting the
            // content.
            dialog?.window?.setLayout(-1, -2)
            val item = BigRecomBody()
            item.scene = 7
            item.operation = 2
            BigRecomReporter.reportBigRecom(item)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The loop count is set before showEffect starts the effect.
        mBinding?.svgaEffect?.setmLoops(-1)
        mBinding?.svgaEffect?.showEffect("novice_red_package_withdraw.svga", null)
        mBinding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
                val item = BigRecomBody()
                item.scene = 7
                item.operation = 6
                BigRecomReporter.reportBigRecom(item)
            }
        })
        mBinding?.btnWithdraw?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Opens the wallet screen with the current member's uid as member_id.
                Router.build("/member/my_wallet")
                    .withParam("member_id", MemberSession.uid)
                    .navigate()
                dismissAllowingStateLoss()
                val item = BigRecomBody()
                item.scene = 7
                item.operation = 4
                BigRecomReporter.reportBigRecom(item)
            }
        })
        // Runs on every view creation, so the flag is cleared as soon as the dialog is shown, not
        // when it is acted on.
        PrefsHolder.prefs.put(SHOW_NOVICE_REDPAKAGE_WITHDRAW, false)
    }


    /**
     * The preference key is a public constant, so other code can read the flag with the same
     * string.
     */
    companion object {

        /**
         * show_novice_red_package_withdraw
         */
        const val SHOW_NOVICE_REDPAKAGE_WITHDRAW = "show_novice_red_package_withdraw"

    }

}
