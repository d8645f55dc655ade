/*
 * Shows a fixed-size confirmation that lists benefit entries vertically, with a close button and a
 * confirm button that closes the dialog and navigates to ShituShoutuFragment. bindData has to be
 * called before the view is created, because initView hands the list to the adapter only once.
 */
package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.member.shitu.adapter.BenefitsIconTextListAdapter
import com.cydanix.member.shitu.databinding.DialogBecomeCaptainConBinding
import com.cydanix.member.shitu.fragment.ShituShoutuFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.navigation.DefaultNavigator
import app.kit.dp

class BecomeCaptainConDialog : BaseDialogFragment() {

  private var mBinding: DialogBecomeCaptainConBinding? = null
  private var mEquityList: List<BenefitDescBean>? = null

  private fun initView() {
    mBinding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        dismissAllowingStateLoss()
      }
    })
    mBinding?.rvBenefits?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // The adapter receives the list held at this moment; a later bindData call does not reach it.
    mBinding?.rvBenefits?.adapter = BenefitsIconTextListAdapter(mEquityList)
    mBinding?.btnConfirm?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        // The dialog is dismissed before navigation to the new fragment is requested.
        dismissAllowingStateLoss()
        DefaultNavigator.navigate(ShituShoutuFragment())
      }
    })
  }

  fun bindData(mEquityList: List<BenefitDescBean>?) {
    this.mEquityList = mEquityList
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflation and initView happen once per instance; later calls reuse the same binding.
    if (mBinding == null) {
      mBinding = DialogBecomeCaptainConBinding.inflate(inflater, container, false)
      initView()
    }
    return mBinding?.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // The window size is fixed at 312 by 382 dp, converted through the dp extension, instead of
    // filling the screen.
    dialog?.window?.setLayout(312.dp, 382.dp)
  }
}
