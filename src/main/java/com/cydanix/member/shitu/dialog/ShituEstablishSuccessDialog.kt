/*
 * Shows a full-screen dialog announcing a newly formed master–apprentice bond, in one of two text
 * variants chosen by mIsBaishi. newInstance sets the style and stores the members and benefit list
 * through bindData. onCreateView inflates the binding once and calls initView, which fills the
 * texts, builds a horizontal benefit list, wires the buttons, then starts loadBenefits to replace
 * that list with the server's. The task button opens ShituTaskDetailDialog and dismisses this
 * dialog; on the master side it first fetches the student list.
 */
package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.DefaultNavigator
import app.resources2.ResourceIdsSetC
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.shitu.adapter.ApplyMasterBenefitAdapter
import com.cydanix.member.shitu.databinding.DialogShituEstablishSuccessBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.member.shitu.ShituApi
import httpcall.launchHttp

/**
 * 师徒关系建立成功弹窗（拜师/收徒）
 */
class ShituEstablishSuccessDialog : BaseDialogFragment() {

    /**
     * Created in onCreateView and then kept, so a non-null value means initView has already run
     * and a recreated view reuses the same binding without rewiring.
     */
    private var mBinding: DialogShituEstablishSuccessBinding? = null

    // base
    private var mMaster: Member? = null
    var mStudent: Member? = null

    // extra
    private var mEquityList: List<BenefitDescBean>? = null
    /**
     * True selects the apprentice-side texts and the direct task route; false selects the
     * master-side texts and the route that fetches students first. Stays true if bindData never
     * runs.
     */
    private var mIsBaishi = true // 是否是拜师的相关内容
    private var mBenefitAdapter: ApplyMasterBenefitAdapter? = null

    // 拜师
    private fun bindBaishiContent() {
        // 你已成为【xx】的徒弟
        (mMaster?.nickname?.takeIf { it.isNotBlank() } ?: "TA").let { "你已成为【$it】的徒弟" }.also { mBinding?.tvTitle?.text = it }

        // 已自动加入【xx】家族 、成为实习女嘉宾
        (mMaster?.family?.title_theme?.takeIf { it.isNotBlank() }?.let { theme -> "【$theme】" } ?: "家族").also { mBinding?.tvContent?.text = "已自动加入$it\n成为实习女嘉宾" }

        // 去完成出师任务
        "去完成出师任务".also { mBinding?.tvGoTask?.text = it }
    }

    // 收徒
    private fun bindShoutuContent() {
        // 你已成为【xx】的师傅
        (mStudent?.nickname?.takeIf { it.isNotBlank() } ?: "TA").let { "你已成为【$it】的师傅" }.also { mBinding?.tvTitle?.text = it }

        // 对方已自动加入你的家族、并成为实习女嘉宾
        "对方已自动加入你的家族\n并成为实习女嘉宾".also { mBinding?.tvContent?.text = it }

        // 查看出师任务
        "查看出师任务".also { mBinding?.tvGoTask?.text = it }
    }

    /**
     * Only stores values and touches no views, so it has to run before onCreateView (newInstance
     * does this) for initView to see them.
     */
    private fun bindData(master: Member?, student: Member?, equityList: List<BenefitDescBean>?, isBaishi: Boolean) {
        this.mMaster = master
        this.mStudent = student

        this.mEquityList = equityList
        this.mIsBaishi = isBaishi
    }

    private fun initView() {
        // init content
        if (mIsBaishi) {
            bindBaishiContent()
        } else {
            bindShoutuContent()
        }

        // 已解锁权益
        "已解锁权益".also { mBinding?.tvBenefitTitle?.text = it }

        // Starts from the list passed at creation, or empty when that is null, until loadBenefits
        // returns.
        mBenefitAdapter = ApplyMasterBenefitAdapter(mEquityList ?: emptyList())
        mBinding?.rvBenefits?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mBenefitAdapter
        }

        mBinding?.btnDismiss?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })

        mBinding?.tvGoTask?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // 去出师任务
                if (!mIsBaishi) {
                    // Master side: the request runs first, and navigation and dismissal wait
                    // inside the coroutine for it to finish.
                    lifecycleScope.launchHttp {
                        val tabInfo = ShituApi.create().getShituTabInfo()
                        // Members missing from entries are dropped; if none remain, the list falls
                        // back to mStudent alone, or to empty when mStudent is null. Example:
                        // three entries with one null member give two students.
                        val studentList = tabInfo?.my_student_list?.mapNotNull { it.member }?.takeIf { it.isNotEmpty() } ?: listOfNotNull(mStudent)
                        DefaultNavigator.navigate(
                            fragment = ShituTaskDetailDialog().apply {
                                // isTeacher is true here because this branch runs only when
                                // mIsBaishi is false.
                                bindData(mStudent, isTeacher = true, students = studentList)
                            }
                        )
                        dismissAllowingStateLoss()
                    }
                } else {
                    // Apprentice side navigates at once with no request and no student list.
                    DefaultNavigator.navigate(
                        fragment = ShituTaskDetailDialog().apply {
                            bindData(mStudent, isTeacher = false)
                        }
                    )
                    dismissAllowingStateLoss()
                }

            }
        })

        mBinding?.ivClose?.setOnClickListener {
            // 关闭
            dismissAllowingStateLoss()
        }

        loadBenefits()
    }

    private fun loadBenefits() {
        lifecycleScope.launchHttp {
            // Either id may be null when the matching member is absent and is passed on unchanged.
            ShituApi.create().getJhBindEquity(mMaster?.id, mStudent?.id).let {
                updateBenefits(it?.equity_list)
            }
        }
    }

    private fun updateBenefits(equityList: List<BenefitDescBean>?) {
        this.mEquityList = equityList

        // The server list replaces whatever the adapter showed from the creation-time list.
        mBenefitAdapter?.submitList(equityList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == mBinding) {
            mBinding = DialogShituEstablishSuccessBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Clears window padding and background so the layout fills the screen; done in onStart
        // because the dialog's window exists by then.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        fun newInstance(master: Member?, student: Member?, equityList: List<BenefitDescBean>?, isBaishi: Boolean): ShituEstablishSuccessDialog {
            return ShituEstablishSuccessDialog().apply {
                // The style is set here, before the dialog is created, so it applies when the
                // window is built.
                setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, ResourceIdsSetC.style2131886685)
                bindData(master, student, equityList, isBaishi)
            }
        }
    }
}
