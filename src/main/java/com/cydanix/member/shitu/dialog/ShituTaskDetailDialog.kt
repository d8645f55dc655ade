/*
 * Shows apprenticeship tasks, rewards and the remaining apprenticeship days, either to a student
 * about themselves or to a teacher about one of their students. bindData must run before the view
 * is created, because initView and requestTaskData read the mode, student list and target member
 * it sets. onCreateView inflates once, wires the lists and requests tasks for the current target,
 * and the response fills the task list, benefit list and countdown. In teacher mode an avatar row
 * switches the target and re-requests, and responses for a target no longer selected are
 * discarded.
 */
package com.cydanix.member.shitu.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.member.shitu.ShituRes
import com.cydanix.member.shitu.adapter.ApplyMasterBenefitAdapter
import com.cydanix.member.shitu.adapter.ShituTaskStudentAvatarAdapter
import com.cydanix.member.shitu.adapter.ShoutuTaskListAdapter
import com.cydanix.member.shitu.databinding.DialogShituTaskDetailBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.env.CountdownFormatter
import app.member.shitu.ShituApi
import app.resources2.ResourceIdsSetC
import app.util.isNullString
import httpcall.launchHttp

class ShituTaskDetailDialog : BaseDialogFragment() {

    private var mBinding: DialogShituTaskDetailBinding? = null
    private var mTaskAdapter: ShoutuTaskListAdapter? = null
    private var mBenefitAdapter: ApplyMasterBenefitAdapter? = null
    private var mStudentAvatarAdapter: ShituTaskStudentAvatarAdapter? = null

    private var mIsTeacher = false
    private var mStudents: List<Member> = emptyList()
    private var mTargetMember: Member? = null

    /**
     * Students are kept only in teacher mode and only when their id passes isNullString; mStudents
     * is assigned before resolveDefaultTarget because that method searches it.
     */
    fun bindData(data: Member?, isTeacher: Boolean, students: List<Member>? = null) {
        mIsTeacher = isTeacher
        mStudents = if (isTeacher) students.orEmpty().filter { !it.id.isNullString() } else emptyList()
        mTargetMember = resolveDefaultTarget(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResourceIdsSetC.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cached, so if the view is created again the existing root is returned and
        // initialization and the request do not repeat.
        if (mBinding == null) {
            mBinding = DialogShituTaskDetailBinding.inflate(inflater, container, false)
            initView()
            requestTaskData()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.ivTopBg.setImageResource(
                if (mIsTeacher) ShituRes.bgTeacherTop else ShituRes.bgStudentTop
            )
            // The apprentice tip is shown only to the student; the teacher sees the benefit title
            // in its place.
            if (mIsTeacher) {
                binding.tvApprenticeTip.visibility = View.GONE
            } else {
                binding.tvApprenticeTip.visibility = View.VISIBLE
                binding.tvApprenticeTip.text =
                    "你当前仍处于学徒期，完成以下任务即可出师，成为正式女嘉宾，解锁更多权益～"
            }
            binding.tvBenefitTitle.text = if (mIsTeacher) "带徒奖励" else "完成后可获得"

            mTaskAdapter = ShoutuTaskListAdapter()
            binding.rvTaskList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvTaskList.adapter = mTaskAdapter

            mBenefitAdapter = ApplyMasterBenefitAdapter(emptyList())
            binding.rvBenefitList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvBenefitList.adapter = mBenefitAdapter

            setupStudentAvatarList()

            binding.btnClose.setOnClickListener(
                object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        dismissAllowingStateLoss()
                    }
                })

            // A tap on the mask behind the content also dismisses, with no double-click filtering.
            binding.viewMask.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewByData(data: ShituTaskDetailBean?) {
        // This guards against a response that arrives after the binding was never created.
        if (null == mBinding) return
        mTaskAdapter?.setData(data?.task_list)
        mBenefitAdapter?.submitList(data?.equity_list)

        // graduation_at is in seconds and is scaled to milliseconds, for example 1_700_000_000
        // becomes 1_700_000_000_000; null becomes 0, which hides the countdown.
        val graduationAtMs = (data?.graduation_at ?: 0L) * 1000L
        bindRemainDays(graduationAtMs, mTargetMember?.nickname)
    }

    @SuppressLint("SetTextI18n")
    private fun bindRemainDays(graduationAtMs: Long, studentName: String?) {
        if (graduationAtMs <= 0L) {
            mBinding?.layoutRemainDays?.visibility = View.GONE
            return
        }
        // The first value of the formatter's pair is used as the day count, and a negative result
        // is clamped to 0.
        val days = CountdownFormatter.formatRemaining(graduationAtMs).first.toInt().coerceAtLeast(0)
        mBinding?.layoutRemainDays?.visibility = View.VISIBLE
        // The student's name is prefixed only for a teacher and only when the name is not blank.
        if (mIsTeacher && !studentName.isNullOrBlank()) {
            mBinding?.tvRemainDaysLabel?.text = "$studentName-学徒期剩余 "
        } else {
            mBinding?.tvRemainDaysLabel?.text = "学徒期剩余 "
        }
        mBinding?.tvRemainDays?.text = "$days"
        mBinding?.tvRemainDaysUnit?.text = "天"
    }

    private fun requestTaskData() {
        // The target is captured before launching so the response can be matched against the
        // selection that requested it.
        val target = mTargetMember
        lifecycleScope.launchHttp {
            val data = ShituApi.create().getStudentTasks(target?.id)
            // This is a reference check. If avatar A is tapped and then B before A's response
            // returns, A's data is dropped.
            if (target !== mTargetMember) return@launchHttp
            initViewByData(data)
        }
    }

    /** 解析默认展示对象：外部传入优先（若在学徒列表中），否则取第一个学徒 */
    private fun resolveDefaultTarget(data: Member?): Member? {
        // For example, with students [A, B]: data B resolves to B, data C or null resolves to A,
        // and an empty list returns data unchanged.
        if (mStudents.isEmpty()) return data
        val id = data?.id
        if (!id.isNullString()) {
            mStudents.find { it.id == id }?.let { return it }
        }
        return mStudents.firstOrNull() ?: data
    }


    private fun setupStudentAvatarList() {
        // Both the list and its surrounding area are hidden unless a teacher has at least one
        // student.
        val show = mIsTeacher && mStudents.isNotEmpty()
        mBinding?.rvStudentAvatars?.visibility = if (show) View.VISIBLE else View.GONE
        mBinding?.studentAvatarArea?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        // When the target is not in the list, indexOfFirst gives -1, which becomes 0 so the first
        // avatar is highlighted.
        val selectedIndex = mStudents.indexOfFirst { it.id == mTargetMember?.id }.coerceAtLeast(0)
        mStudentAvatarAdapter = ShituTaskStudentAvatarAdapter(
            mStudents,
            selectedIndex,
            { _, student ->
                mTargetMember = student
                // Assigning the target before requesting is what lets the identity check drop
                // older responses.
                requestTaskData()
            },
        )
        mBinding?.rvStudentAvatars?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.rvStudentAvatars?.adapter = mStudentAvatarAdapter
        // 不够铺满时居中展示；超出则正常可滚动
        mBinding?.rvStudentAvatars?.clipToPadding = false
        centerStudentAvatarList()
    }

    /** 当头像列表宽度 < 可视区域时，水平居中展示 */
    private fun centerStudentAvatarList() {
        val rv = mBinding?.rvStudentAvatars ?: return
        // This is posted so rv.width holds the measured width after layout.
        rv.post {
            // Skips the work if the fragment was detached before the posted block ran.
            if (!isAdded) return@post
            val count = mStudents.size
            if (count <= 0) return@post
            // Each avatar counts as 52dp. At density 3 that is 156px, so four items take 624px,
            // and on a 1080px list each side gets 228px of padding. When the items are wider than
            // the list, the padding is 0 and the row scrolls.
            val itemWidthPx = (52 * resources.displayMetrics.density).toInt()
            val totalWidth = itemWidthPx * count
            val available = rv.width
            val sidePadding = ((available - totalWidth) / 2).coerceAtLeast(0)
            rv.setPadding(sidePadding, rv.paddingTop, sidePadding, rv.paddingBottom)
            rv.scrollToPosition(0)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is made full-screen, transparent and unpadded so viewMask covers the whole
        // screen and receives taps outside the content.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
