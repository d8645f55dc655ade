/*
 * Announces a completed master-apprentice pairing by showing both members' names and round avatars
 * plus the first benefit entry's text and icon. Data arrives only through newInstance, since
 * bindData is private, and is read once when onCreateView first inflates the layout. The close
 * button dismisses it.
 */
package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.shitu.databinding.DialogConBaishiSuccessBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util.isNullString
import imageload.ImageLoader

class ConBaishiSuccessDialog : BaseDialogFragment() {

  private var mMaster: Member? = null
  private var mStudent: Member? = null
  /**
   * Only the first entry is displayed; the rest of the list is ignored.
   */
  private var mEquityList: List<BenefitDescBean>? = null
  private var mBinding: DialogConBaishiSuccessBinding? = null

  private fun bindData(master: Member?, student: Member?, equityList: List<BenefitDescBean>? = null) {
    mMaster = master
    mStudent = student
    mEquityList = equityList
  }

  private fun initView() {
    mBinding?.tvMasterName?.text = mMaster?.nickname
    ImageLoader.load(mBinding?.ivMasterAvatar, mMaster?.realAvatar, isCircle = true)
    mBinding?.tvStudentName?.text = mStudent?.nickname
    ImageLoader.load(mBinding?.ivStudentAvatar, mStudent?.realAvatar, isCircle = true)
    // A null or empty list makes firstOrNull return null, so the text becomes an empty string
    // rather than null.
    mBinding?.tvBenefit?.text = mEquityList?.firstOrNull()?.text.orEmpty()
    // The icon view is shown only when the first entry has an icon that isNullString does not
    // reject; with no list, no entry or no icon it is set to GONE so it takes no space.
    if (!isNullString(mEquityList?.firstOrNull()?.icon)) {
      mBinding?.ivBenefitIcon?.visibility = View.VISIBLE
      ImageLoader.load(mBinding?.ivBenefitIcon, mEquityList?.firstOrNull()?.icon)
    } else {
      mBinding?.ivBenefitIcon?.visibility = View.GONE
    }
    mBinding?.btnClose?.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflation and initView happen once per instance; later calls return the same root.
    if (mBinding == null) {
      mBinding = DialogConBaishiSuccessBinding.inflate(inflater, container, false)
      initView()
    }
    return mBinding?.root
  }

  override fun onStart() {
    super.onStart()
    // Zero padding, a transparent background and MATCH_PARENT size let the layout draw its own
    // full-screen backdrop.
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
  }

  companion object {
    fun newInstance(master: Member?, student: Member?, equityList: List<BenefitDescBean>? = null): ConBaishiSuccessDialog {
      return ConBaishiSuccessDialog().apply { bindData(master, student, equityList) }
    }
  }
}
