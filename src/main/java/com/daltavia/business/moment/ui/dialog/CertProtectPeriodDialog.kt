/*
 * Dialog that shows how many days remain until a protection expiry time and closes on either
 * button. The expiry, in seconds since the epoch, must be given through bindData before the view
 * is created. It is saved in onSaveInstanceState and restored in onCreateView, and the day count
 * is computed once in initView and not refreshed.
 */
package com.daltavia.business.moment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.business.moment.databinding.DialogCertProtectPeriodBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

class CertProtectPeriodDialog : BaseDialogFragment() {

    private var mBinding: DialogCertProtectPeriodBinding? = null
    private var mProtectExpireAt = 0L

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_EXPIRE_AT, mProtectExpireAt)
    }

    fun bindData(mProtectExpireAt: Long) {
        this.mProtectExpireAt = mProtectExpireAt
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates and initialises only on the first call; later calls return the same root
        // without recomputing the days.
        if (mBinding == null) {
            mBinding = DialogCertProtectPeriodBinding.inflate(inflater, container, false)
            // Without saved state, the value given to bindData is kept.
            mProtectExpireAt = savedInstanceState?.getLong(KEY_EXPIRE_AT, mProtectExpireAt) ?: mProtectExpireAt
            initView()
        }
        return mBinding?.root
    }

    // Remaining whole days, a partial day counting as one.
    private fun calculateRemainDays(expireAt: Long): Long {
        val seconds = expireAt - System.currentTimeMillis() / 1000
        if (seconds <= 0) return 0L
        // Adding 86399 rounds up: 1 second left gives 1, 86400 gives 1 and 86401 gives 2.
        return (seconds + 86399) / 86400
    }

    private fun initView() {
        val days = calculateRemainDays(mProtectExpireAt)
        mBinding?.apply {
            tvDays.text = days.toString()
            btnClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        private const val KEY_EXPIRE_AT = "protect_expire_at"
    }
}
