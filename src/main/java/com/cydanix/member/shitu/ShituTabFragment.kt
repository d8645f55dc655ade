/*
 * Drives a tab screen that shows the current member's relation with a teacher and, for some family
 * roles, a list of students plus open and locked seats. onResume asks ShituViewModel to load;
 * tabInfoFlow then delivers a ShituTabInfo that initViewByData turns into visibility choices and
 * bindings, and chatIdFlow delivers chat ids that open a conversation. A one-second ticker, active
 * only while the fragment is started, redraws the countdown stored in linearLayout1's tag and asks
 * the student adapter to refresh its times. The selected list tab lives in the view model, while
 * mShituData keeps the latest tab data for click handlers.
 */
package com.cydanix.member.shitu

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.ShituInfoWrapper
import com.cydanix.core.common.data.member.ShituTabInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.shitu.adapter.StudentListAdapter
import com.cydanix.member.shitu.bean.ShituChatId
import com.cydanix.member.shitu.bean.StudentListBean
import com.cydanix.member.shitu.databinding.FragmentMemberShituBinding
import com.cydanix.member.shitu.dialog.ShituTaskDetailDialog
import com.cydanix.member.shitu.fragment.ShituApplyFragment
import com.cydanix.member.shitu.fragment.ShituBaishiFragment
import com.cydanix.member.shitu.fragment.ShituShoutuFragment
import com.cydanix.member.shitu.viewmodel.ShituViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.containers.BaseFragment
import cyvanex.ConfigManager
import app.env.CountdownFormatter
import app.env.ToastUtils
import app.member.shitu.ShituApi
import httpcall.launchHttp
import imageload.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.navigation.DefaultNavigator
import router.Router
import app.session2.MemberSession
import app.util.isNullString

class ShituTabFragment : BaseFragment() {

    /**
     * Kept for the fragment's whole life and never cleared, so a recreated view reuses this same
     * binding and its root.
     */
    private var mBinding: FragmentMemberShituBinding? = null

    private val mViewModel: ShituViewModel by viewModels()
    private var mStudentListAdapter: StudentListAdapter? = null
    /**
     * Latest value from tabInfoFlow; click handlers read it at click time, so it stays null until
     * the first load arrives.
     */
    private var mShituData: ShituTabInfo? = null
    /**
     * Student count shown in the textView9 label; it is only updated while a tab other than 1 is
     * selected.
     */
    private var graduatingCount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation, observer setup and listener setup happen only on the first call, so
        // collectors and listeners are never registered twice.
        if (mBinding == null) {
            mBinding = FragmentMemberShituBinding.inflate(inflater, container, false)
            observeFlowData()
            initView()
        }

        return mBinding?.root
    }

    private fun observeFlowData() {
        // Uses the fragment's lifecycleScope rather than a view lifecycle, so these collectors
        // match the binding's lifetime.
        lifecycleScope.launch {
            launch {
                mViewModel.tabInfoFlow.collect {
                    mShituData = it
                    initViewByData(it)
                }
            }

            launch {
                mViewModel.chatIdFlow.collect {
                    jumpToChatPage(it)
                }
            }

            // repeatOnLifecycle suspends this coroutine until the lifecycle is destroyed, so it
            // must come after the two launch calls or they would never start; the ticker itself
            // stops below STARTED and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                countdownTickerFlow().collect {
                    // The end time comes from the tag written by bindShituData; before any teacher
                    // is bound the tag is not a Long and only the list refresh runs.
                    val endTime = mBinding?.linearLayout1?.tag as? Long
                    if (endTime != null) {
                        refreshEndTime(endTime)
                    }
                    refreshListEndTime()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from another screen refreshes the data; results
        // arrive through tabInfoFlow, not a return value.
        requestData()
    }

    private fun initView() {
        setHighLightText()

        mBinding?.linearLayout2?.setOnClickListener {
            DefaultNavigator.navigate(ShituApplyFragment())
        }
        mBinding?.linearLayout4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
            }
        })
        mBinding?.linearLayout5?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Requires a teacher in the latest data; the dialog is then bound to the
                // relation's student member, which may be null, with the flag false, unlike
                // openTeacherTaskDetail, which passes true.
                val teacher = mShituData?.my_relation?.teacher
                if (teacher == null) {
                    ToastUtils.showToast("你还没有师父，先去拜师吧~")
                    return
                }

                val fragment = ShituTaskDetailDialog()
                val student = mShituData?.my_relation?.student?.member
                fragment.bindData(student, false)

                DefaultNavigator.showDialog(fragment)
            }

        })
        mBinding?.linearLayout3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
            }
        })

        // These three views share one listener instance, which is already built because property
        // initializers run during construction, before onCreateView.
        mBinding?.constraintLayout1?.setOnClickListener(navigateToBaishiClickListener)
        mBinding?.stateLayout1?.setOnClickListener(navigateToBaishiClickListener)
        mBinding?.stateTextView4?.setOnClickListener(navigateToBaishiClickListener)


        mBinding?.textView9?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 切换出师中
                mViewModel.setSelectedTab(0)
                updateTabUi(0)
            }
        })

        mBinding?.textView8?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.setSelectedTab(1)
                updateTabUi(1)
            }
        })

        mBinding?.textView10?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val growthRule = mShituData?.growth_rule
                showCommonDialog {
                    // Falls back to the bundled text when the loaded data has no growth_rule or
                    // nothing has loaded yet.
                    setContent(growthRule ?: SHITU_GROWTH_TASK_FALLBACK)
                }
            }
        })

    }


    private val navigateToBaishiClickListener = object : NoDoubleClickListener() {

        override fun onNoDoubleClick(v: View?) {
            navigateToBaishiIfEligible()
        }
    }


    /**
     * Picks one of two layouts from the current member's family_role: roles 4, 5, 6 and 13 get the
     * list layout, and any other role gets the single-relation layout; within each, the presence
     * of a teacher decides what else shows.
     */
    private fun initViewByData(data: ShituTabInfo?) {
        val member = MemberSession.instance.currentMember()
        mBinding?.let { binding ->

            binding.imageView6.visibility = if (data?.has_apply == true) View.VISIBLE else View.GONE

            // Roles 5, 6 and 13 also see linearLayout3, so role 4 gets the list layout without it.
            val showTeacherView = listOf(6, 13, 5).contains(member.family_role)
            binding.linearLayout3.visibility = if (showTeacherView) View.VISIBLE else View.GONE

            val showMasterView = listOf(4, 6, 13, 5).contains(member.family_role)
            if (showMasterView) {
                binding.linearLayout5.visibility = View.GONE
                val teacher = data?.my_relation?.teacher
                if (teacher != null) {
                    binding.textView5.visibility = View.VISIBLE
                    binding.stateLayout4.visibility = View.VISIBLE
                    binding.stateLayout3.visibility = View.VISIBLE
                    binding.stateLayout1.visibility = View.GONE
                    binding.constraintLayout1.visibility = View.GONE
                    val student = data?.my_relation?.student
                    // The graduation timestamp is scaled by 1000 before use as an end time, so a
                    // stored 5 becomes 5000; a missing student or timestamp gives 0, which
                    // refreshEndTime treats like any other value.
                    bindShituData(teacher, student, (data?.my_relation?.student?.releation_graduated_at ?: 0L) * 1000)
                } else {
                    binding.textView5.visibility = View.GONE
                    binding.stateLayout4.visibility = View.GONE
                    binding.stateLayout3.visibility = View.GONE
                }
                binding.stateLayout2.visibility = View.GONE
                binding.stateLayout1.visibility = View.GONE
                binding.linearLayout6.visibility = View.VISIBLE
                binding.linearLayout7.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE

                val selectedTab = mViewModel.selectedTabFlow.value
                // updateTabUi runs before bindStudentList, so its count label briefly uses the
                // previous graduatingCount until bindStudentList writes the new size into
                // textView9.
                updateTabUi(selectedTab)
                bindStudentList(data, selectedTab == 1)
            } else {
                binding.textView5.visibility = View.VISIBLE
                binding.stateLayout4.visibility = View.VISIBLE
                val teacher = data?.my_relation?.teacher
                if (teacher != null) {
                    binding.linearLayout5.visibility = View.VISIBLE
                    binding.stateLayout3.visibility = View.VISIBLE
                    binding.stateLayout1.visibility = View.GONE
                    binding.constraintLayout1.visibility = View.GONE
                    val student = data?.my_relation?.student
                    bindShituData(teacher, student, (data?.my_relation?.student?.releation_graduated_at ?: 0L) * 1000)
                    binding.stateTextView4.visibility = View.GONE
                    binding.stateTextView1.visibility = View.VISIBLE
                } else {
                    binding.linearLayout5.visibility = View.GONE
                    binding.stateLayout3.visibility = View.GONE
                    // With no teacher, a positive red_package_size shows the converted amount in
                    // constraintLayout1; zero or missing shows stateLayout1 instead.
                    val redPackageSize = data?.red_package_size ?: 0
                    if (redPackageSize > 0) {
                        binding.constraintLayout1.visibility = View.VISIBLE
                        binding.stateLayout1.visibility = View.GONE
                        val hardcodeConfig = ConfigManager.getActiveConfig().get()
                        // The rate comes from the active config, defaulting to 3200 when any part
                        // is missing; for example 6400 / 3200 gives the text "2.0", and 1000 /
                        // 3200 gives "0.3125".
                        val exchangeRate = hardcodeConfig?.tt_ab_switch?.score_to_money_proportion_jh ?: 3200
                        val redDiamond = (redPackageSize.toFloat() / exchangeRate).toString()
                        binding.textView14.text = redDiamond
                    } else {
                        binding.constraintLayout1.visibility = View.GONE
                        binding.stateLayout1.visibility = View.VISIBLE
                    }
                    binding.stateTextView4.visibility = View.VISIBLE
                    binding.stateTextView1.visibility = View.GONE
                }
                binding.linearLayout6.visibility = View.VISIBLE
                binding.linearLayout7.visibility = View.GONE
                binding.textView2.visibility = View.GONE
                binding.textView10.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.stateLayout2.visibility = View.VISIBLE
            }
        }
    }

    private fun requestData() {
        mViewModel.getShituTabData()
    }

    /**
     * Fills the teacher and student names and circular avatars, then stores endTime on
     * linearLayout1 so the ticker can redraw it every second, and draws it once immediately.
     */
    private fun bindShituData(teacherInfo: ShituInfoWrapper?, studentInfo: ShituInfoWrapper?, endTime: Long) {
        mBinding?.run {
            imageView7.visibility = View.VISIBLE
            textView11.text = teacherInfo?.member?.nickname
            ImageLoader.load(imageView9, teacherInfo?.member?.realAvatar, isCircle = true)

            textView6.text = studentInfo?.member?.nickname
            ImageLoader.load(imageView8, studentInfo?.member?.realAvatar, isCircle = true)

            stateLayout3.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                }
            })
            linearLayout1.tag = endTime

            refreshEndTime(endTime)
        }
    }

    private fun setHighLightText() {
        // The same sentence is searched in fullText, so the indices found there apply to this
        // spannable; each span covers the bracket characters too.
        val ssb = SpannableString("向本家族主持人【拜师】并【出师】后，即可收徒")
        val color = Color.parseColor("#0095FF")
        val fullText = "向本家族主持人【拜师】并【出师】后，即可收徒"
        val baishiIndex = fullText.indexOf("【拜师】")
        ssb.setSpan(ForegroundColorSpan(color), baishiIndex, baishiIndex + "【拜师】".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val chushiIndex = fullText.indexOf("【出师】")
        ssb.setSpan(ForegroundColorSpan(color), chushiIndex, chushiIndex + "【出师】".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding?.textView3?.text = ssb
    }

    /**
     * Tab 1 highlights textView8 and shows textView2 and textView10; any other value, including 0,
     * highlights textView9 and hides those two.
     */
    private fun updateTabUi(selectedTab: Int) {
        mBinding?.textView9?.let { tv ->
            tv.setBackgroundResource(if (selectedTab != 1) ShituRes.bgPrimary else ShituRes.bgSecondary)
            tv.setTextColor(Color.parseColor(if (selectedTab != 1) "#FFFFFF" else "#666666"))
            tv.text = "出师中（${graduatingCount}）"
        }

        mBinding?.textView8?.let { tv ->
            tv.setBackgroundResource(if (selectedTab == 1) ShituRes.bgPrimary else ShituRes.bgSecondary)
            tv.setTextColor(Color.parseColor(if (selectedTab == 1) "#FFFFFF" else "#666666"))
        }

        mBinding?.textView2?.visibility = if (selectedTab == 1) View.VISIBLE else View.GONE
        mBinding?.textView10?.visibility = if (selectedTab == 1) View.VISIBLE else View.GONE
    }

    /**
     * Builds one row per student; when the selected tab is not 1, it also appends open seats and
     * then locked seats. Example: 2 students, available_seats 1, lock_seats 2 and lock_seat_msg
     * ["a"] give 5 rows, where the second locked seat gets the default condition text.
     */
    private fun bindStudentList(data: ShituTabInfo?, isFirstTab: Boolean) {
        val list = ArrayList<StudentListBean>()
        data?.my_student_list?.forEach {
            val bean = StudentListBean().apply {
                student = it
            }
            list.add(bean)
        }
        if (!isFirstTab) {
            val listSize = data?.my_student_list?.size ?: 0
            graduatingCount = listSize
            mBinding?.textView9?.text = "出师中（${listSize}）"
            // 可添加徒弟占位item
            val availableNum = data?.available_seats ?: 0
            // A null or non-positive count adds no rows, since repeat with zero or a negative
            // count does nothing.
            repeat(availableNum) { _ ->
                val bean = StudentListBean().apply {
                    seat_type = 0
                }
                list.add(bean)
            }
            // 未解锁的徒弟席位
            val lockNum = data?.lock_seats ?: 0
            repeat(lockNum) { index ->
                val bean = StudentListBean().apply {
                    seat_type = 1
                    // Each locked seat takes the message at its own index; a missing list or a
                    // short list falls back to the default text.
                    unlock_condition = data?.lock_seat_msg?.let { list ->
                        list.getOrNull(index)
                    } ?: "解锁条件未设置"
                }
                list.add(bean)
            }
        }
        // The adapter is looked up on the RecyclerView, so the layout manager, adapter and click
        // listener are created only once and later calls only swap the data.
        mStudentListAdapter = mBinding?.recyclerView?.adapter as? StudentListAdapter
        if (mStudentListAdapter == null) {
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mStudentListAdapter = StudentListAdapter()
            mBinding?.recyclerView?.adapter = mStudentListAdapter

            mStudentListAdapter?.setOnItemClickListener(object : StudentListAdapter.OnStudentClickListener {
                override fun onItemClick(data: StudentListBean) {
                    val student = data.student
                    if (student != null) {
                        // The tab is read at click time, so a student row opens the task dialog
                        // only while tab 0 is selected; locked seats and rows on other tabs do
                        // nothing.
                        if (mViewModel.selectedTabFlow.value == 0) {
                            openTeacherTaskDetail(student.member)
                        }
                    } else if (data.seat_type == 0) {
                        DefaultNavigator.navigate(ShituShoutuFragment())
                    }
                }

                override fun onActionClick(data: StudentListBean) {
                    val student = data.student
                    val member = student?.member
                    if (member != null) {
                        // Only requests the chat id; the result arrives through chatIdFlow and is
                        // handled by jumpToChatPage.
                        mViewModel.getChatIdForMember(member.id.toString())
                    }
                }

            })
        }
        mStudentListAdapter?.isLocked = isFirstTab
        mStudentListAdapter?.setData(list)
    }

    /**
     * Emits at once and then after every stepMs, without end; it stops only when the collecting
     * coroutine is cancelled.
     */
    private fun countdownTickerFlow(stepMs: Long = 1000L): Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(stepMs)
        }
    }

    private fun jumpToChatPage(id: ShituChatId) {
        // An id that isNullString rejects ends the call without navigating.
        if (isNullString(id.conversation_id)) {
            return
        }
        val path = Router.build("/msg/conversation_detail")
        path.withValue("conversation_id", id.conversation_id)
            .navigate()
    }

    private fun refreshEndTime(endTime: Long) {
        // formatRemaining returns a pair of whole days and a countdown string.
        val formatted = CountdownFormatter.formatRemaining(endTime)
        val days = formatted.first
        val countdown = formatted.second

        // Zero or negative days clear all three day labels rather than showing "0".
        if (days <= 0) {
            mBinding?.textView4?.text = ""
            mBinding?.textView1?.text = ""
            mBinding?.textView7?.text = ""
        } else {
            mBinding?.textView4?.text = "限时 "
            mBinding?.textView1?.text = days.toString()
            mBinding?.textView7?.text = " 天 "
        }

        // A countdown of exactly "00:00:00" clears the time label, so a finished timer shows
        // nothing.
        if (countdown == "00:00:00") {
            mBinding?.textView12?.text = ""
        } else {
            mBinding?.textView12?.text = countdown.toString()
        }
    }

    private fun refreshListEndTime() {
        // Delegates to the adapter, which is null until the first list bind, so before then this
        // does nothing.
        mStudentListAdapter?.refreshTimeOnly()
    }

    private fun openTeacherTaskDetail(student: Member?) {
        // The dialog is bound with the flag true and shown inside a launchHttp coroutine on the
        // fragment's lifecycleScope.
        lifecycleScope.launchHttp {
            ShituTaskDetailDialog().apply {
                bindData(student, true)
            }.let {
                DefaultNavigator.showDialog(it)
            }
        }
    }

    companion object {
        /**
         * Shown by the textView10 dialog only when the loaded data has no growth_rule.
         */
        private const val SHITU_GROWTH_TASK_FALLBACK = "1. 在出师后30天内，徒弟同时完成以下任务，即可获得16000红钻奖励\n2. 游戏互动任务：在成长期，在钓鱼游戏和挖矿游戏中完成50场钓鱼，即算完成任务\n3. 亲密等级任务：在成长期，任何一段亲密关系达到初遇（1级）可完成任务，请注意维护好亲密关系，若关系等级因不活跃下降，任务状态会变更为未完成"

    }

    /**
     * 等待接口返回后跳转拜师页
     */
    private fun navigateToBaishiIfEligible() {
        // Navigation follows the eligibility request in the same coroutine, so the page opens only
        // after that call has returned.
        lifecycleScope.launchHttp {
            ShituApi.create().getJhApplyEligibility()
            DefaultNavigator.navigateTo(ShituBaishiFragment())
        }
    }
}
